/*
 * Keeps one floating new-message view for the whole process and moves it from activity to
 * activity. The view is inflated once from the application context. init must run before attach or
 * setList, because both use the view, the marquee and the builder that init creates. attach takes
 * the view out of its previous parent, builds a FloatView for the new activity and hides it.
 * setList fills the marquee with messages and shows the view only when there are some. The flip
 * listener and the touch callback share selectPosition, so a tap posts the index of the message
 * currently on screen.
 */
package com.zentalio.common.widget.floatView;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentalio.common.R;
import com.zentalio.common.widget.marqueeview.MarqueeView;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public class FloatViewManager {
    static class ViewHolder {
        View mFloatView;
    }

    private ViewHolder mViewHolder = new ViewHolder();
    private static volatile FloatViewManager sInstance;
    private FloatView.Builder mBuilder;
    private Context mContext;
    private MarqueeView marqueeView;

    private FloatViewManager() {
    }

    public static FloatViewManager getInstance() {
        if (sInstance == null) {
            synchronized (FloatViewManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatViewManager();
                }
            }
        }
        return sInstance;
    }

    private int selectPosition = 0;

    public void init(Application application) {
        mViewHolder.mFloatView = View.inflate(application.getApplicationContext(), R.layout.layout_new_message_float, null);
        marqueeView = (MarqueeView) mViewHolder.mFloatView.findViewById(R.id.marqueeView);
        marqueeView.setIFlipListener(new MarqueeView.IFlipListener() {
            @Override
            public void onFilpStart(int position, View convertView) {

            }

            @Override
            public void onFilpSelect(int position, View convertView) {
                // Records which message is showing now, so that upTouch posts that message's
                // index.
                selectPosition = position;
            }

            @Override
            public void onFilpEnd(int position) {

            }
        });

        mBuilder = new FloatView.Builder().
                setNeedNearEdge(true).
                setView(mViewHolder.mFloatView);
    }

    public void attach(AppCompatActivity activity) {
        // This is stored before the destroyed check, so setList still builds its adapter with the
        // latest activity even when attaching is skipped.
        mContext = activity;
        if (activity.isDestroyed()) {
            return;
        }
        ViewGroup parent = null;
        try {
            parent = (ViewGroup) mViewHolder.mFloatView.getParent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An Android view can have only one parent, so it is taken out of the previous activity's
        // hierarchy before it is placed in the new one.
        if (parent != null) {
            parent.removeView(mViewHolder.mFloatView);
        }
        mBuilder.setActivity(activity).
                build().
                setCallback(new FloatView.IFloatViewCallback() {
                    @Override
                    public void downTouch() {

                    }

                    @Override
                    public void upTouch() {
                        Log.d("float", "upTouch-- selectPosition:" + selectPosition);
                        // On release, posts the index of the message on screen under
                        // "clickBoyNewMessage" for subscribers to handle.
                        LiveEventBus.get("clickBoyNewMessage", Integer.class)
                                .post(selectPosition);
                    }
                });
        // The view starts hidden, and setList makes it visible once messages arrive.
        hide();
    }

    public void setList(List<V2TIMMessage> list) {
        // Resets the index so that a tap before the first flip maps to message 0 of the new list.
        selectPosition = 0;
        marqueeView.stopFilp();
        // A null or empty list hides the view and leaves the previous adapter in place, with
        // flipping stopped.
        if (null == list || list.size() == 0) {
            hide();
            return;
        }
        MarqueeViewAdapter adapter = new MarqueeViewAdapter(mContext, list);
        marqueeView.setAdapter(adapter);
        marqueeView.startFlip();
        show();
    }

    public void show() {
        mViewHolder.mFloatView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mViewHolder.mFloatView.setVisibility(View.GONE);
    }

}
