/*
 * Hosts a BeautyViewHolder inside a RelativeLayout so the beauty panel can be placed from XML.
 * After inflation it creates the holder with itself as parent, registers it with MhDataManager,
 * and hides itself or posts a finish event when the holder asks.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tormeria.beauty.interfaces.OnBeautyHideListener;
import com.tormeria.beauty.utils.MhDataManager;

/**
 * Description: 该类是为了方便 xml 调用
 */
public class TormeRiaBeautyControl extends RelativeLayout {
    private BeautyViewHolder beautyViewHolder;

    public TormeRiaBeautyControl(Context context) {
        super(context);
    }

    public TormeRiaBeautyControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TormeRiaBeautyControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after XML inflation; the null check keeps a repeat call from creating and registering a
     * second holder.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (beautyViewHolder == null) {
            beautyViewHolder = new BeautyViewHolder(getContext(), this, new OnBeautyHideListener() {
                @Override
                public void onHide() {
                    // Hiding the whole control hides the panel while the holder's view stays
                    // attached.
                    setVisibility(GONE);
                }

                @Override
                public void onFinishActivity() {
                    // Posts a null payload on the "setBeautyFinishActivity" key for whatever
                    // observes that event.
                    LiveEventBus
                            .get("setBeautyFinishActivity")
                            .post(null);
                }
            });
            MhDataManager.getInstance().setBeautyViewHolder(beautyViewHolder);
            beautyViewHolder.addToParent();
        }
    }

    /**
     * Does nothing until onFinishInflate has created the holder.
     */
    public void showOrHideButton(boolean isShow) {
        if (beautyViewHolder != null) {
            beautyViewHolder.showOrHideButton(isShow);
        }
    }

}
