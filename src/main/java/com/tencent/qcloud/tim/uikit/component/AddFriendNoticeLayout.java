/*
 * A notice bar that inflates its own layout around a scrolling marquee and hands that marquee to
 * callers through getMarqueeView. It can be pinned visible: after alwaysShow(true), every
 * setVisibility call is turned into VISIBLE until alwaysShow(false) is called.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalio.common.R;
import com.zentalio.common.widget.MarqueeView;
import com.tencent.qcloud.tim.uikit.base.INoticeLayout;

public class AddFriendNoticeLayout extends RelativeLayout implements INoticeLayout {
    /**
     * When true, setVisibility ignores its argument and keeps the bar VISIBLE; only alwaysShow
     * changes it.
     */
    private boolean mAwaysShow ;

    private MarqueeView marqueeView ;

    public AddFriendNoticeLayout(Context context) {
        super(context);
        init();
    }

    public AddFriendNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddFriendNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors; caches the marquee so getMarqueeView can return it.
     */
    private void init(){
        inflate(getContext(), R.layout.chat_add_friend_notice_layout,this);
        marqueeView = findViewById(R.id.marqueeView) ;

    }

    @Override
    public TextView getContent() {
        return null;
    }

    public MarqueeView getMarqueeView(){
        return marqueeView ;
    }



    @Override
    public void setOnNoticeClickListener(View.OnClickListener l) {
        // The listener goes on the whole bar, so a tap anywhere on it counts as a notice click.
        setOnClickListener(l);
    }

    @Override
    public void setVisibility(int visibility) {
        // A pinned bar cannot be hidden through this path.
        if(mAwaysShow){
            super.setVisibility(VISIBLE);
        }else{
            super.setVisibility(visibility);
        }
    }

    @Override
    public void alwaysShow(boolean alwaysShow) {
        // Turning the pin off does not hide the bar; it only lets later setVisibility calls take
        // effect again.
        mAwaysShow = alwaysShow ;
        if(alwaysShow){
            super.setVisibility(VISIBLE);
        }
    }
}
