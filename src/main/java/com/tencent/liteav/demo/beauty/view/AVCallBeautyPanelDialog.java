/*
 * Shows a transparent, undimmed bottom sheet where the user picks an item from the first tab of a
 * beauty configuration and sets its level with a seek bar. The constructor creates a BeautyImpl
 * and loads its default BeautyInfo. setBeautyManager then binds the manager, resets the effects
 * and restores per-user levels read as JSON from SpUtils. Item clicks and seek-bar changes update
 * the current-position and current-item arrays and offer the event to the optional listener first.
 * The effect is applied through Beauty only when the listener does not consume the event. Confirm
 * dismisses the sheet unless the listener's onClose consumes it.
 */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentalio.common.R;
import com.zentalio.common.bean.SaveBeautyBean;
import com.zentalio.common.support.ConstantsKt;
import com.zentalio.common.utils.SpUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.Beauty;
import com.tencent.liteav.demo.beauty.BeautyImpl;
import com.tencent.liteav.demo.beauty.adapter.ItemAdapter;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

import java.util.List;

public class AVCallBeautyPanelDialog extends BottomSheetDialog implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private TCHorizontalScrollView mScrollItemView;
    private SeekBar mSeekBarLevel;
    private int mCurrentTabPosition = 0;
    private Context mContext;
    /**
     * Indexed by tab position and sized to the tab count in setBeautyInfo. The item list reads and
     * writes only slot 0.
     */
    private int[] mCurrentItemPosition;
    private ItemInfo[] mCurrentItemInfo;
    private TabInfo mCurrentTabInfo;
    private BeautyInfo mBeautyInfo;
    private Beauty mBeauty;
    private OnBeautyListener mOnBeautyListener;
    private TextView tvConfirm;

    private List<SaveBeautyBean> saveBeautyList;
    /**
     * Index, within the saved list, of the last saved entry flagged as selected, or -1 when none
     * is.
     */
    private int position = -1;

    public AVCallBeautyPanelDialog(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Both arrays are reallocated on every call, so earlier selections fall back to position 0 and
     * a null item before refresh rebuilds the list starting from the first item.
     */
    public void setBeautyInfo(BeautyInfo beautyInfo) {
        mBeautyInfo = beautyInfo;
        final int tabListSize = beautyInfo.getBeautyTabList().size();
        mCurrentItemPosition = new int[tabListSize];
        mCurrentItemInfo = new ItemInfo[tabListSize];
        mBeauty.fillingMaterialPath(beautyInfo);
        refresh();
    }

    public void setOnBeautyListener(OnBeautyListener onBeautyListener) {
        mOnBeautyListener = onBeautyListener;
    }

    public BeautyInfo getDefaultBeautyInfo() {
        return mBeauty.getDefaultBeauty();
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeauty.setBeautyManager(beautyManager);
        // Clears the applied effects before any saved levels are restored.
        clear();

        // Saved levels are stored under the logged-in user's id with a suffix, so user 42 reads
        // the key 42_beauty. An empty value skips restoration entirely.
        String beautyKey = ConstantsKt.getLoginInfo().getUserId() + "_beauty";
        String beautyValue = SpUtils.INSTANCE.getString(beautyKey, "");
        if (!TextUtils.isEmpty(beautyValue)) {
            Gson gson = new Gson();
            saveBeautyList = gson.fromJson(beautyValue, new TypeToken<List<SaveBeautyBean>>() {
            }.getType());
            if (mBeautyInfo != null) {
                // Saved entries are matched by item id against the first tab's items only, and
                // each match copies its saved level into the item.
                List<ItemInfo> tabItemList = mBeautyInfo.getBeautyTabList().get(0).getTabItemList();
                position = -1;
                // When several saved entries are flagged as selected, the last one overwrites
                // position.
                for (int i = 0; i < saveBeautyList.size(); i++) {
                    if (saveBeautyList.get(i).getSelect()) {
                        position = i;
                    }
                    for (int j = 0; j < tabItemList.size(); j++) {
                        if (tabItemList.get(j).getItemId() == saveBeautyList.get(i).getItem_id()) {
                            tabItemList.get(j).setItemLevel(saveBeautyList.get(i).getItem_level());
                        }
                    }
                }
                // Rebuilding resets the current positions to 0, so the saved selection is
                // reapplied afterwards by clicking that index in the scroll view.
                setBeautyInfo(mBeautyInfo);
                if (position >= 0) {
                    mScrollItemView.setClicked(position);
                }
            }
        }
    }

    public void setCurrentFilterIndex(int index) {
        mCurrentItemPosition[1] = index;
        mBeauty.setCurrentFilterIndex(mBeautyInfo, index);
    }

    public void setCurrentBeautyIndex(int index) {
        mCurrentItemPosition[0] = index;
        mBeauty.setCurrentBeautyIndex(mBeautyInfo, index);
    }

    public void clear() {
        mBeauty.clear();
    }

    private void initialize(Context context) {
        mContext = context;
        setContentView(R.layout.beauty_av_call_view_layout);
        //背景透明
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.color_00000000);
        getWindow().setDimAmount(0);
        // mBeauty has to exist before initData runs, because initData asks it for the default info
        // and fills the material paths.
        mBeauty = new BeautyImpl(mContext);
        initView();
        initData();
    }

    private void initView() {
        mSeekBarLevel = findViewById(R.id.beauty_seek_bar_third);
        tvConfirm = findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(this);

        mSeekBarLevel.setOnSeekBarChangeListener(this);
        mScrollItemView = findViewById(R.id.beauty_horizontal_picker_second);
    }

    private void initData() {
        BeautyInfo beautyInfo = getDefaultBeautyInfo();
        setBeautyInfo(beautyInfo);
    }

    private void refresh() {
        createTabList();
    }

    private void createTabList() {
        // Only the first tab is ever displayed, so the tab position is fixed at 0.
        mCurrentTabInfo = mBeautyInfo.getBeautyTabList().get(0);
        mCurrentTabPosition = 0;
        createItemList(mCurrentTabInfo);
    }

    private void createItemList(final TabInfo tabInfo) {
        ItemAdapter adapter = new ItemAdapter(mContext);
        adapter.setData(tabInfo, mCurrentItemPosition[0]);
        mScrollItemView.setAdapter(adapter);
        mScrollItemView.setClicked(mCurrentItemPosition[0]);
        // The listener gets the click first. If it returns true, the SDK effect is skipped, but
        // the position, the item and the seek bar are still updated.
        adapter.setOnItemClickListener((item, index) -> {
            mCurrentItemPosition[0] = index;
            mCurrentItemInfo[0] = item;
            createSeekBar(item);
            if (mOnBeautyListener == null || !mOnBeautyListener.onClick(tabInfo, 0, item, index)) {
                mBeauty.setBeautySpecialEffects(tabInfo, 0, item, index);
            }
        });

        // Sets the current item up front so that onProgressChanged never indexes a null item, even
        // before the first click.
        ItemInfo itemInfo = tabInfo.getTabItemList().get(mCurrentItemPosition[0]);
        mCurrentItemInfo[mCurrentTabPosition] = itemInfo;
        createSeekBar(itemInfo);
    }

    private void createSeekBar(ItemInfo itemInfo) {
        // A level of -1 marks an item without an adjustable level, and the seek bar then keeps its
        // previous progress.
        if (itemInfo.getItemLevel() != -1) {
            mSeekBarLevel.setProgress(itemInfo.getItemLevel());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // fromUser is ignored, so a programmatic setProgress from createSeekBar also stores the
        // level and reapplies the effect through this path. The level is written into the item
        // before the listener sees it.
        mCurrentItemInfo[mCurrentTabPosition].setItemLevel(value);
        if (mOnBeautyListener == null || !mOnBeautyListener.onLevelChanged(mCurrentTabInfo, mCurrentTabPosition,
                mCurrentItemInfo[mCurrentTabPosition], mCurrentItemPosition[mCurrentTabPosition], value)) {
            mBeauty.setBeautySpecialEffects(mCurrentTabInfo, mCurrentTabPosition,
                    mCurrentItemInfo[mCurrentTabPosition], mCurrentItemPosition[mCurrentTabPosition]);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface OnBeautyListener {
        /**
         * 点击美颜项回调
         *
         * @param tabInfo
         * @param tabPos
         * @param itemInfo
         * @param itemPos
         * @return true 表示点击的事件已经被回调方拦截了，不必再执行SDK逻辑;false or null 表示点击的事件回调方未处理，仍需执行SDK逻辑
         */
        boolean onClick(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos);

        /**
         * 点击美颜SeekBar项回调
         *
         * @param tabInfo
         * @param tabPos
         * @param itemInfo
         * @param itemPos
         * @param value
         * @return true 表示点击的事件已经被回调方拦截了，不必再执行SDK逻辑;false or null 表示点击的事件回调方未处理，仍需执行SDK逻辑
         */
        boolean onLevelChanged(TabInfo tabInfo, int tabPos, ItemInfo itemInfo, int itemPos, int value);

        /**
         * 关闭美颜面板回调
         *
         * @return true 表示点击的事件已经被回调方拦截了，不必再执行SDK逻辑;false or null 表示点击的事件回调方未处理，仍需执行SDK逻辑
         */
        boolean onClose();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvConfirm.getId()) {
            // A missing listener counts as not consumed, so the sheet dismisses itself.
            boolean isConsumed = mOnBeautyListener != null && mOnBeautyListener.onClose();
            if (!isConsumed) {
                dismiss();
            }
        }
    }
}
