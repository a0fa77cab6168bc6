/*
 * Builds one clickable container per adapter item and adds it to the flow layout, rebuilding all
 * tags whenever the adapter reports a change. setAdapter registers the layout as the adapter's
 * listener and runs the first build. Every later setData or notifyDataChanged removes all views
 * and creates them again, so no tag view is reused.
 */
package com.zentalio.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a TagAdapter: each tag view is wrapped in a TagView, and a tap on a tag
 * reaches the OnTagClickListener with its position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    /**
     * adapter must not be null, because it is used straight away.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * Generic, so the item type returned by getItem matches the one getView takes, which a
     * wildcard adapter alone would not allow.
     */
    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            // Lets the tag view draw the container's pressed and other states.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag view's own params, margins included, move to the container, because
            // FlowLayout reads margins from its direct children.
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                container.setLayoutParams(generateDefaultLayoutParams());
            }
            container.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            container.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    // Reports the container, not the inner tag view, and ignores the listener's
                    // return value.
                    mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
            addView(container);
        }
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter != null) {
            addTags(mTagAdapter);
        }
    }
}
