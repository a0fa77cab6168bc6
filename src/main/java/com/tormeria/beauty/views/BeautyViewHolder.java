/*
 * Builds a six-page ViewPager of beauty panels and creates each page's child view holder lazily,
 * the first time that page is selected. Page 0 is always the main menu, and pages 1 to 5 follow
 * the order of MHSDK.getCategories(), with "美颜" and "贴纸" the only categories that get a holder.
 * Child holders call back through IBeautyClickListener to switch pages or hide, and through
 * OnBottomHideListener to toggle seek bars or finish. The selected beauty index is kept in
 * currentMHIndex and saved to MhDataManager whenever the panel hides or finishing is requested.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.tormeria.beauty.adapter.ViewPagerAdapter;
import com.tormeria.beauty.interfaces.CommonCallback;
import com.tormeria.beauty.interfaces.IBeautyClickListener;
import com.tormeria.beauty.interfaces.IBeautyViewHolder;
import com.tormeria.beauty.interfaces.OnBeautyHideListener;
import com.tormeria.beauty.interfaces.OnBottomHideListener;
import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beautylibrary.MHSDK;
import com.zentalio.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 美狐界面
 */
public class BeautyViewHolder extends AbsViewHolder implements IBeautyViewHolder, IBeautyClickListener {

    private final String TAG = BeautyViewHolder.class.getName();
    private OnBeautyHideListener onBeautyHideListener;
    private ViewPager mViewPager;

    /**
     * One slot per page, filled by loadPageData and null until that page is first shown.
     */
    private AbsMhChildViewHolder[] mViewHolders;
    /**
     * Holder of the page loaded most recently; the bottom start-hide and show callbacks act on it.
     */
    private AbsMhChildViewHolder mAbsMhChildViewHolder;

    /**
     * Description: 美颜数据的索引
     */
    private int currentMHIndex = 0;
    /**
     * Six empty full-size frames that serve as page containers; each child holder adds its own
     * view into one.
     */
    private List<FrameLayout> mViewList;

    public BeautyViewHolder(Context context, ViewGroup parentView, OnBeautyHideListener onBeautyHideListener) {
        super(context, parentView);
        Log.e(TAG, "BeautyViewHolder: " + this);
        this.onBeautyHideListener = onBeautyHideListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_beauty;
    }

    @Override
    public void init() {
        mViewPager = mContentView.findViewById(R.id.view_pager);

        mViewList = new ArrayList<>();

        // The page count must match the six slots of mViewHolders, since loadPageData indexes both
        // by the same position.
        for (int i = 0; i < 6; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
            mViewList.add(frameLayout);
        }

        // Five off-screen pages on each side keep all six frames attached, so a holder's view is
        // not torn down when the user swipes away.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(new ViewPagerAdapter(mViewList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                loadPageData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mViewHolders = new AbsMhChildViewHolder[6];

        // Builds the main page, which in turn jumps to the "美颜" page.
        loadPageData(0);
    }

    /**
     * Creates the holder for a page on its first visit, then on every visit reloads its data,
     * rebinds callbacks and shows its bottom area. Selecting page 0 also calls tabMeiYan, so with
     * categories ["美颜", "贴纸"] the pager moves to page 1 and this method runs again for that page,
     * leaving mAbsMhChildViewHolder pointing at the "美颜" holder.
     */
    private void loadPageData(int position) {
        AbsMhChildViewHolder vh = null;
        if (mViewHolders == null) {
            return;
        }
        vh = mViewHolders[position];
        if (vh == null) {
            // A position beyond the six frames leaves vh null, so nothing is loaded for it.
            if (mViewList != null && position < mViewList.size()) {
                FrameLayout container = mViewList.get(position);
                if (container == null) {
                    return;
                }
                if (position == 0) {
                    vh = new MhMainViewHolder(mContext, container);
                } else {
                    vh = getMhChildViewHolder(position, container);
                }
                // A category other than "美颜" or "贴纸" produces no holder; the slot stays empty and
                // the method returns before mAbsMhChildViewHolder is touched.
                if (vh == null) {
                    return;
                }
                // Cached so later visits skip creation and only reload.
                mViewHolders[position] = vh;
                vh.addToParent();
                vh.setIBeautyClickListener(this);
            }
        }

        if (vh != null) {
            vh.loadData();
            // Bottom events from this holder act on whichever holder is in mAbsMhChildViewHolder
            // when they fire, and a completed bottom hide hides the whole panel.
            vh.setOnBottomHideListener(new OnBottomHideListener() {
                @Override
                public void OnBottomStartHide() {
                    if (mAbsMhChildViewHolder != null) {
                        mAbsMhChildViewHolder.hideSeekBar();
                    }
                }

                @Override
                public void OnBottomHide() {
                    hide();
                }

                @Override
                public void OnBottomShow() {
                    if (mAbsMhChildViewHolder != null) {
                        mAbsMhChildViewHolder.showSeekBar();
                    }
                }

                @Override
                public void finishActivity() {
                    // The selected index is saved before the owner is told to finish.
                    MhDataManager.getInstance().saveBeautyValue(currentMHIndex);
                    if (onBeautyHideListener != null) {
                        onBeautyHideListener.onFinishActivity();
                    }
                }
            });
            // Only the "美颜" holder reports a selected index; a value that is null or not an
            // Integer throws on the cast, is caught, and leaves currentMHIndex unchanged.
            if (vh instanceof MhMeiYanViewHolder) {
                ((MhMeiYanViewHolder) vh).setVPListener(new CommonCallback() {
                    @Override
                    public void callback(Object bean) {
                        try {
                            currentMHIndex = (int)bean;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e(TAG + "- MhDataManager", "currentMHIndex: " + currentMHIndex);
                    }
                });
            }
            vh.showBottom();
        }
        // Assigned before tabMeiYan below, so a nested loadPageData call overwrites it with the
        // page the pager moves to.
        mAbsMhChildViewHolder = vh;

        // Selecting the main page forwards straight to the "美颜" page.
        if (position == 0) {
            tabMeiYan();
        }
    }

    /**
     * Description: 根据不同的position返回不同的ViewHolder
     * position最大为 5
     */
    private AbsMhChildViewHolder getMhChildViewHolder(int position, FrameLayout container) {
        // Page positions are one-based over the category list because page 0 is the main menu; for
        // position 2 with categories ["美颜", "贴纸"], categories.get(1) gives "贴纸" and an
        // MhTieZhiViewHolder. A position larger than the list size returns null.
        AbsMhChildViewHolder vh = null;
        List<String> categories = MHSDK.getCategories();
        if (categories.size() < position) {
            return null;
        }
        String cateogry = categories.get(position - 1);
        switch (cateogry) {
            case "美颜":
                vh = new MhMeiYanViewHolder(mContext, container);
                break;
            case "贴纸":
                vh = new MhTieZhiViewHolder(mContext, container);
                break;

        }
        return vh;
    }

    /**
     * Description: 根据不同的美颜名称返回对应的索引
     */
    private int getMhChildViewHolderPosition(String category) {
        // Gives the page for a category name as its list index plus one; with a duplicate name the
        // last match wins, and a missing name gives -1.
        List<String> categories = MHSDK.getCategories();
        int position = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).equals(category)) {
                position = i + 1;
            }
        }
        return position;
    }

    /**
     * Re-attaches the content view under mParentView, first removing it from any current parent
     * because ViewGroup.addView throws when the child already has one.
     */
    @Override
    public void show() {
        if (mParentView == null || mContentView == null) {
            return;
        }
        ViewParent parent = mContentView.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(mContentView);
        }
        mParentView.addView(mContentView);
    }

    /**
     * Does not remove any view itself; it saves the selected index and leaves the actual hiding to
     * the owner's onHide.
     */
    @Override
    public void hide() {
        MhDataManager.getInstance().saveBeautyValue(currentMHIndex);
        if (onBeautyHideListener != null) {
            onBeautyHideListener.onHide();
        }
    }

    @Override
    public void hideView() {
        hide();
    }

    /**
     * Requires init to have run, since it dereferences mAbsMhChildViewHolder without a null check.
     */
    @Override
    public void tabMain() {
        mAbsMhChildViewHolder.hideBottom();
    }

    /**
     * setCurrentItem with smoothScroll false jumps straight to the page, and the page-change
     * listener then calls loadPageData for it.
     */
    @Override
    public void tabTieZhi() {
        if (mViewPager != null) {
            int tab = getMhChildViewHolderPosition("贴纸");
            mViewPager.setCurrentItem(tab, false);
        }
    }

    @Override
    public void tabMeiYan() {
        if (mViewPager != null) {
            int tab = getMhChildViewHolderPosition("美颜");
            mViewPager.setCurrentItem(tab, false);
        }
    }

    /**
     * Forwards to every holder created so far; pages not yet visited are skipped and do not
     * receive this state.
     */
    public void showOrHideButton(boolean isShow) {
        if (mViewHolders == null) {
            return;
        }
        for (int i = 0; i < mViewHolders.length; i++) {
            if (mViewHolders[i] != null) {
                mViewHolders[i].showOrHideButton(isShow);
            }
        }
    }

}
