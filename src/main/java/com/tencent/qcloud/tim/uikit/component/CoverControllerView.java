/*
 * A settings-style row with a title, a rounded cover image, an optional bottom divider and an
 * optional navigation arrow. The constructor inflates the layout, reads the title and the two
 * flags from XML attributes, and applies them once in setUpView. After that, setCoverUrl loads an
 * image into the cover and setCanNav toggles the arrow at runtime.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalio.common.R;
import com.tencent.qcloud.tim.uikit.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class CoverControllerView extends LinearLayout {
    private boolean mIsBottom;
    private boolean mIsJump;
    private String mName;
    private TextView mNameText;
    private ImageView mNavArrowView;
    private ShadeImageView mCover;

    public CoverControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cover_controller_view, this);
        // Reuses the LineControllerView attribute set, so this row is configured in XML with the
        // same name, isBottom and canNav attributes as that row.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);

        try {
            mName = array.getString(R.styleable.LineControllerView_name);
            mIsBottom = array.getBoolean(R.styleable.LineControllerView_isBottom, false);
            mIsJump = array.getBoolean(R.styleable.LineControllerView_canNav, false);

            // Runs inside the try so the TypedArray is recycled even if a view lookup throws. It
            // must come after the inflate, because it looks the views up by id.
            setUpView();
        }finally {
            array.recycle();
        }
    }

    private void setUpView() {
        mNameText = findViewById(R.id.name);
        mNameText.setText(mName);
        mCover = findViewById(R.id.cover);
        findViewById(R.id.bottomLine).setVisibility(mIsBottom?VISIBLE:GONE);
        mNavArrowView = findViewById(R.id.rightArrow);
        mNavArrowView.setVisibility(mIsJump?VISIBLE:GONE);
    }

    public void setCoverUrl(String url){
        // The radius and scale type are applied again on every call before Glide loads the URL;
        // the 40 dp radius is converted to pixels for the current screen.
        mCover.setRadius(ScreenUtil.dip2px(40));
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideEngine.loadImage(mCover,url, null);
    }

    /**
     * Keeps the flag and the arrow visibility in step after construction.
     */
    public void setCanNav(boolean canNav){
        mIsJump = canNav;
        mNavArrowView.setVisibility(mIsJump?VISIBLE:GONE);
    }

}
