/*
 * A beauty-settings panel that inflates its layout, builds a BeautyImpl, loads its default
 * BeautyInfo, and then shows the items of only the first tab in a horizontal picker, with one seek
 * bar for the chosen item's level. Picking an item or moving the bar first offers the change to an
 * optional OnBeautyListener, and the panel applies it through the Beauty instance unless the
 * listener returns true. After setBeautyManager runs, a per-user list of SaveBeautyBean entries,
 * kept in SpUtils as JSON, tracks level changes and is passed to the listener when the confirm
 * view is clicked.
 */
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.tencent.liteav.demo.beauty.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   ChatBeautyPanel
 * <p>
 * Function: 美颜设置面板
 */
public class ChatBeautyPanel extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private Context              mContext;
    /***************************************美颜模块*****************************************************/
    private Beauty               mBeauty;
    /**
     * Whole configuration set by setBeautyInfo, of which only the first tab is shown in the
     * picker.
     */
    private BeautyInfo mBeautyInfo;
    private TabInfo mCurrentTabInfo;
    /**
     * Indexed by tab, with one slot per tab rebuilt in setCurrentBeautyInfo; the picker only reads
     * and writes slot 0.
     */
    private ItemInfo[] mCurrentItemInfo;
    private int[] mCurrentItemPosition;

    /**
     * Set to 0 by createTabList and never changed elsewhere, so seek-bar changes always target the
     * first tab.
     */
    private int mCurrentTabPosition = 0;
    private TextView              tvConfirm;
    private SeekBar mSeekBarLevel;
    private TCHorizontalScrollView mScrollItemView;

    /***************************************参数设置回调*****************************************************/
    private OnBeautyListener     mOnBeautyListener;

    /**
     * 设置美颜设置的回调
     * @param onBeautyListener
     */
    public void setOnBeautyListener(OnBeautyListener onBeautyListener) {
        mOnBeautyListener = onBeautyListener;
    }

    public ChatBeautyPanel(Context context) {
        super(context);
        initialize(context);
    }

    public ChatBeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChatBeautyPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;
        // The layout must be inflated into this view before initView looks up the seek bar,
        // confirm view and picker by id.
        LayoutInflater.from(context).inflate(R.layout.filter_chat_view_layout, this);
        mBeauty = new BeautyImpl(mContext); //获取美颜实例
        initView();
        // initData must follow initView because setBeautyInfo fills the picker and moves the seek
        // bar.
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
        setBeautyInfo(getDefaultBeautyInfo()); //设置默认美颜 ---来自美颜模块
    }

    /**
     * Resets every tab's selection to its default index and applies that item through mBeauty at
     * once, so calling it again discards any pick made in the picker.
     */
    private void setCurrentBeautyInfo(BeautyInfo beautyInfo) {
        //初始化各自参数
        int tabSize = beautyInfo.getBeautyTabList().size();
        mCurrentItemPosition = new int[tabSize];
        mCurrentItemInfo = new ItemInfo[tabSize];
        for (int i = 0; i < tabSize; i++) {
            TabInfo tabInfo = beautyInfo.getBeautyTabList().get(i); //获取每一Group
            mCurrentItemPosition[i] = tabInfo.getTabItemListDefaultSelectedIndex(); //读取当前group美颜子项选中的index
            mCurrentItemInfo[i] = tabInfo.getTabItemList().get(tabInfo.getTabItemListDefaultSelectedIndex()); //提取当前美颜选中的选项
            mBeauty.setBeautySpecialEffects(tabInfo, i, mCurrentItemInfo[i], mCurrentItemPosition[i]); //设置SDK的美颜特效
        }
    }

    private void refresh() {
        createTabList();
    }

    private void createTabList() {
        mCurrentTabInfo = mBeautyInfo.getBeautyTabList().get(0); //只使用第一个Tab
        mCurrentTabPosition = 0;
        createItemList(mCurrentTabInfo); //创建美颜布局
    }

    private void createItemList(final TabInfo tabInfo) {
        ItemAdapter adapter = new ItemAdapter(mContext);
        // The adapter highlights the position held in slot 0, which is either the default index or
        // a later pick.
        adapter.setData(tabInfo, mCurrentItemPosition[0]); //数据源赋值
        mScrollItemView.setAdapter(adapter);
        mScrollItemView.setClicked(mCurrentItemPosition[0]);
        adapter.setOnItemClickListener((itemInfo, position) -> {
            mCurrentItemPosition[0] = position;
            mCurrentItemInfo[0] = itemInfo;
            createSeekBar(itemInfo);
            // A listener returning true consumes the click: the slot-0 selection and the seek bar
            // are still updated, but mBeauty is not told.
            if (mOnBeautyListener != null && mOnBeautyListener.onClick(tabInfo, 0, itemInfo, position)) {
                return;
            }
            mBeauty.setBeautySpecialEffects(tabInfo, 0, itemInfo, position);
        });

        // Syncs slot 0 and the seek bar with the highlighted item so that a later bar move targets
        // it.
        ItemInfo itemInfo = tabInfo.getTabItemList().get(mCurrentItemPosition[0]);
        mCurrentItemInfo[0] = itemInfo;
        createSeekBar(itemInfo);
    }

    private void createSeekBar(ItemInfo itemInfo) {
        // A level of -1 marks an item with no adjustable level, and the bar keeps its old
        // position; otherwise setProgress triggers onProgressChanged when the value differs, which
        // applies the level again.
        if (itemInfo.getItemLevel() != -1) {
            mSeekBarLevel.setProgress(itemInfo.getItemLevel());
        }
    }


    /***************************************美颜回调处理****************************************************/
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The level is stored on the item first, so both the listener and mBeauty see the new
        // value.
        mCurrentItemInfo[mCurrentTabPosition].setItemLevel(progress);
        if (mOnBeautyListener != null && mOnBeautyListener.onLevelChanged(mCurrentTabInfo, mCurrentTabPosition,
                mCurrentItemInfo[mCurrentTabPosition], mCurrentItemPosition[mCurrentTabPosition], progress))
            return;
        mBeauty.setBeautySpecialEffects(mCurrentTabInfo, mCurrentTabPosition, mCurrentItemInfo[mCurrentTabPosition], mCurrentItemPosition[mCurrentTabPosition]);
        // Example: the saved ids are 5, 7 and 9, and item 7 is moved to 40. The loop clears every
        // select flag and finds index 1, so entry 1 gets level 40 and becomes the only selected
        // entry. An id with no match is appended as a new selected entry instead.
        if (saveBeautyList != null) {
            position = -1;
            for (int i = 0; i < saveBeautyList.size(); i++) {
                saveBeautyList.get(i).setSelect(false);
                if (saveBeautyList.get(i).getItem_id() == mCurrentItemInfo[mCurrentTabPosition].getItemId()) {
                    position = i;
                }
            }
            if (position >= 0) {
                saveBeautyList.get(position).setItem_level(progress);
                saveBeautyList.get(position).setSelect(true);
            } else {
                saveBeautyList.add(new SaveBeautyBean(mCurrentItemInfo[mCurrentTabPosition].getItemId(), (progress), mCurrentItemInfo[mCurrentTabPosition].getItemType(), true));
            }
        }
    }

    /**
     * Scratch index shared by onProgressChanged and setBeautyManager, where -1 means no match was
     * found.
     */
    private int position = -1;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvConfirm.getId()) {
            if (mOnBeautyListener != null) {
                // The cast holds because initialize always creates a BeautyImpl; the list is null
                // if setBeautyManager has not run, and the return value of onClose is ignored.
                mOnBeautyListener.onClose((BeautyImpl) mBeauty, saveBeautyList);
            }
        }
    }


    /**
     * Callback base class with pass-through defaults, so callers override only what they need;
     * returning true from onClick or onLevelChanged stops the panel from applying the change
     * itself.
     */
    public static abstract class OnBeautyListener {
        public boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition) {
            return false;
        }

        public boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition, int beautyLevel) {
            return false;
        }

        public boolean onClose(BeautyImpl beauty, List<SaveBeautyBean> saveBeautyList) {
            return true;
        }

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the panel also raises it above its siblings in the parent.
        if (visibility == VISIBLE) {
            bringToFront();
        }
    }


    /****************************************界面配置相关**************************************************/

    /**
     * 美颜界面内容由外部传入
     *
     * @param beautyInfo
     */
    public void setBeautyInfo(BeautyInfo beautyInfo) {
        // The order matters: selections and effects are set first, then material paths and the
        // background, and finally the picker is rebuilt from the new selections.
        mBeautyInfo = beautyInfo;
        //初始化各个Tab的参数，交给美颜类处理
        setCurrentBeautyInfo(beautyInfo);
        mBeauty.fillingMaterialPath(beautyInfo);
        //设置布局背景色
        setBackground(ResourceUtils.getLinearDrawable(ResourceUtils.getColor(beautyInfo.getBeautyBg())));
        refresh();
    }

    /**
     * 外部调用设置当前美颜参数
     *
     * @param index
     */
    public void setCurrentBeautyIndex(int index) {
        // Only the first-tab slot and mBeauty are updated here; the picker highlight and the seek
        // bar are not refreshed.
        mCurrentItemPosition[0] = index;
        mBeauty.setCurrentBeautyIndex(mBeautyInfo, index);
    }


    /**
     * 设置美颜模块中参数回调
     *
     * @param listener
     */
    public void setOnFilterChangeListener(Beauty.OnFilterChangeListener listener) {
        mBeauty.setOnFilterChangeListener(listener);
    }

    /**
     * 获取默认设置
     */
    public BeautyInfo getDefaultBeautyInfo() {
        return mBeauty.getDefaultBeauty();
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        mBeauty.setBeautyManager(beautyManager);
        // mBeauty is cleared before the saved levels are reapplied below.
        clear();
        //读取已保存的美颜参数，没有则按当前参数保存一份
        String saveBeautyString = SpUtils.INSTANCE.getString(ConstantsKt.getLoginInfo().getUserId() + "_beauty", "");
        if (!TextUtils.isEmpty(saveBeautyString)) {
            saveBeautyList = new Gson().fromJson(saveBeautyString, new TypeToken<List<SaveBeautyBean>>() {
            }.getType());
            if (mBeautyInfo != null) {
                List<ItemInfo> tabItemList = mBeautyInfo.getBeautyTabList().get(0).getTabItemList();
                position = -1;
                for (int i = 0; i < saveBeautyList.size(); i++) {
                    // The last entry with select set wins, and its index within the saved list is
                    // later passed to the picker as the clicked position.
                    if (saveBeautyList.get(i).getSelect()) {
                        position = i;
                    }
                    for (int j = 0; j < tabItemList.size(); j++) {
                        // Each saved level is copied onto the first-tab item with the same id;
                        // saved entries whose id matches no item are skipped.
                        if (tabItemList.get(j).getItemId() == saveBeautyList.get(i).getItem_id()) {
                            tabItemList.get(j).setItemLevel(saveBeautyList.get(i).getItem_level());
                        }
                    }
                }
                // Pushes each tab's default item, now carrying the restored levels, to the SDK.
                setCurrentBeautyInfo(mBeautyInfo);
                if (position >= 0)
                    mScrollItemView.setClicked(position);
            }
        } else {
            // With no saved data, the code seeds one entry per first-tab item at its current
            // level, marks the first entry selected, and persists the list at once, so the next
            // call takes the restore branch.
            saveBeautyList = new ArrayList<>();
            if (mBeautyInfo != null) {
                List<ItemInfo> tabItemList = mBeautyInfo.getBeautyTabList().get(0).getTabItemList();
                for (int i = 0; i < tabItemList.size(); i++) {
                    saveBeautyList.add(new SaveBeautyBean(tabItemList.get(i).getItemId(), tabItemList.get(i).getItemLevel(), tabItemList.get(i).getItemType(), i == 0));
                }
                SpUtils.INSTANCE.put(ConstantsKt.getLoginInfo().getUserId() + "_beauty", new Gson().toJson(saveBeautyList));
                Log.d("xxlfc", "setBeautyManager     " + saveBeautyList.toString());
                // If mBeautyInfo is null, the list stays empty and nothing is written to storage.
                setCurrentBeautyInfo(mBeautyInfo);
            }
        }
    }


    public void clear() {
        mBeauty.clear();
    }

    /**
     * Null until setBeautyManager runs, and until then seek-bar changes are applied but not
     * recorded.
     */
    private List<SaveBeautyBean> saveBeautyList;
}
