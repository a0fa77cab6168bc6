/*
 * A settings-style row showing a title, a content text, an optional bottom divider and an optional
 * navigation arrow. The constructor inflates the layout, reads these values from the
 * LineControllerView XML attributes and applies them in setUpView. Afterwards the content can be
 * read or replaced, and setCanNav switches between a navigable row and one whose content text can
 * be selected.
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

public class NoticeControllerView extends LinearLayout {
    private boolean mIsBottom;
    private String mName;
    private TextView mNameText;
    private TextView mContentText;

    private boolean mIsJump;
    private ImageView mNavArrowView;
    private String mContent;

    public NoticeControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.notice_controller_view, this);
        // The subject attribute supplies the initial content text shown under the name.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView, 0, 0);

        try {
            mName = array.getString(R.styleable.LineControllerView_name);
            mContent = array.getString(R.styleable.LineControllerView_subject);
            mIsBottom = array.getBoolean(R.styleable.LineControllerView_isBottom, false);
            mIsJump = array.getBoolean(R.styleable.LineControllerView_canNav, false);

            // Called inside the try so the attributes are recycled even on failure; it needs the
            // views inflated just above.
            setUpView();
        }finally {
            array.recycle();
        }
    }

    private void setUpView() {
        mNameText = findViewById(R.id.name);
        mNameText.setText(mName);
        mContentText = findViewById(R.id.content);
        mContentText.setText(mContent);
        findViewById(R.id.bottomLine).setVisibility(mIsBottom?VISIBLE:GONE);
        mNavArrowView = findViewById(R.id.rightArrow);
        mNavArrowView.setVisibility(mIsJump?VISIBLE:GONE);
    }

    /**
     * Reads from the TextView rather than mContent, so it returns whatever text is displayed,
     * including text set through setContent.
     */
    public String getContent(){
        return mContentText.getText().toString();
    }

    public void setContent(String content){
        this.mContent = content;
        mContentText.setText(content);
    }

    public void setSingleLine(boolean isSingle){
        mContentText.setSingleLine(isSingle);
    }
    /**
     * Navigation and text selection are mutually exclusive here. A navigable row makes its content
     * non-selectable, so a tap is not taken over by text selection. A non-navigable row lets the
     * user select and copy the content.
     */
    public void setCanNav(boolean canNav){
        mIsJump = canNav;
        mNavArrowView.setVisibility(mIsJump?VISIBLE:GONE);
        if(canNav){
            mContentText.setTextIsSelectable(false);
        }else {
            mContentText.setTextIsSelectable(true);
        }
    }
}
