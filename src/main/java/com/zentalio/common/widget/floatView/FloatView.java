/*
 * Adds a caller's view to an activity's content area and lets the finger move it without leaving
 * that area. The Builder collects the activity, the view and the edge flag, and build adds the
 * view and installs the touch handler at once, so setActivity and setView must come before build.
 * A press stores the raw pointer position, and each move shifts the view by the change since the
 * last event. A release or cancel can animate the view to the nearer side edge, then notifies the
 * callback.
 */
package com.zentalio.common.widget.floatView;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays a view over an activity's content and lets the user drag it inside that area. With
 * needNearEdge the view slides to the nearer side edge when released. The callback hears each
 * press and release.
 */
public class FloatView {

    public interface IFloatViewCallback {
        void downTouch();

        void upTouch();
    }

    private final boolean mNeedNearEdge;
    private IFloatViewCallback mCallback;
    /**
     * Raw screen position of the previous event. Raw values are needed because the view moves
     * under the finger, so coordinates relative to the view would shift on every step.
     */
    private float mLastX;
    private float mLastY;

    private FloatView(Builder builder) {
        mNeedNearEdge = builder.mNeedNearEdge;
        View view = builder.mView;
        // The view is added last to the content frame, so it draws above the activity's other
        // content.
        ViewGroup content = builder.mActivity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnTouchListener(this::onTouch);
    }

    public void setCallback(IFloatViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns true for down, move, up and cancel, so the view keeps receiving the rest of the
     * gesture; any other action returns false.
     */
    private boolean onTouch(View v, MotionEvent e) {
        View parent = (View) v.getParent();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getRawX();
                mLastY = e.getRawY();
                if (mCallback != null) {
                    mCallback.downTouch();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Kept inside the parent, so the view can't be dragged off screen.
                v.setX(clamp(v.getX() + e.getRawX() - mLastX, parent.getWidth() - v.getWidth()));
                v.setY(clamp(v.getY() + e.getRawY() - mLastY, parent.getHeight() - v.getHeight()));
                mLastX = e.getRawX();
                mLastY = e.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mNeedNearEdge) {
                    // Compares the view's centre with the parent's middle. With a parent 1080 wide
                    // and a view 200 wide, x 300 gives a centre of 400, which is under 540, so the
                    // view slides to 0; x 600 gives 700, so it slides to 880.
                    boolean left = v.getX() + v.getWidth() / 2f < parent.getWidth() / 2f;
                    v.animate().x(left ? 0 : Math.max(0, parent.getWidth() - v.getWidth())).start();
                }
                if (mCallback != null) {
                    mCallback.upTouch();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Limits value to 0..max. A negative max, meaning the view is larger than the parent, counts
     * as 0, so the view is pinned at 0.
     */
    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public static class Builder {
        private Activity mActivity;
        private View mView;
        private boolean mNeedNearEdge;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setNeedNearEdge(boolean needNearEdge) {
            mNeedNearEdge = needNearEdge;
            return this;
        }

        /**
         * The view is added to the content straight away, so it must not already have a parent.
         */
        public FloatView build() {
            return new FloatView(this);
        }
    }
}
