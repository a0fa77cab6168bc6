/*
 * Lists the device's images in a grid, paged from local media through LocalMediaPageLoader, lets
 * the user tick up to nine, and on the next button routes the chosen paths to the publish screen.
 * initView wires the adapter, tap handling and scroll preload, and sets selectionConfig, which the
 * loader is built from. lazyInit then loads page 1, which replaces the list. Each preload raises
 * pageIndex and appends the next page while hasMore is true. Every item's isSelected flag and
 * selectList are updated together, and the list's size drives both the nine-item limit and the
 * button label.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentPublishDynamicPictureBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicMultiGraphAdapter

class PublishDynamicPictureFragment : BaseFragment<FragmentPublishDynamicPictureBinding>() {

    /**
     * Built on first load and reused for every later page.
     */
    private var loader: LocalMediaPageLoader? = null
    /**
     * Overwritten by each completed query; once false, the preload listener stops asking for
     * pages.
     */
    private var hasMore: Boolean = true   //是否还有更多
    private val selectionConfig = SelectorConfig()
    /**
     * Holds the ticked items in tap order and mirrors their isSelected flags.
     */
    private val selectList = ArrayList<TCVideoFileInfo>()    //选中的列表

    /**
     * Created on first access in initView, with no initial data until the first query completes.
     */
    private val mAdapter: PublishDynamicMultiGraphAdapter by lazy {
        PublishDynamicMultiGraphAdapter(null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish_dynamic_picture

    override fun init() {
    }

    override fun initView() {
        mBinding?.run {
            fragment = this@PublishDynamicPictureFragment
            recyclerView.addItemDecoration(
                AllPaddingDecoration(mContext, R.dimen.dp_1)
            )
            recyclerView.setEnabledLoadMore(true)
            recyclerView.adapter = mAdapter

            mAdapter.isPicture = true
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val bean = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // The limit only blocks adding. With 9 selected, tapping an unselected
                            // item shows the toast and returns, while tapping a selected one still
                            // deselects it, leaving 8.
                            if (bean.isSelected.not() && selectList.size >= 9) {
                                showToast("最多只能选择9张图片")
                                return@determineTriggerSingleClick
                            }
                            // The flag and the list change together so the highlighted cells and
                            // the count stay consistent.
                            bean.isSelected = !bean.isSelected
                            if (bean.isSelected) {
                                selectList.add(bean)
                            } else {
                                selectList.remove(bean)
                            }
                            tvNumber.text = "下一步（${selectList.size}）"
                            // Refreshes only the tapped cell with a payload instead of rebinding
                            // the whole grid.
                            mAdapter.notifyItemChanged(position, "select")
                        }
                    }
                }
            }
            //滚动过程中加载更多
            recyclerView.setOnRecyclerViewPreloadListener {
                // pageIndex is raised before the call so the query asks for the next page. After
                // page 1, the first preload requests page 2.
                if (hasMore) {
                    pageIndex++
                    loadPageMediaData()
                }
            }
            //下一步
            tvNumber.onSingleClick {
                val pathList = selectList.map { it.filePath }
                var isv = false
                // Any selected path ending in .mp4 blocks publishing, and this check runs before
                // the empty-selection check.
                pathList.forEach {
                    if (it.endsWith(".mp4")) {
                        isv = true
                    }
                }
                if (isv) {
                    showToast("照片和视频动态不能一起发布，这里只能选择照片哦~！")
                    return@onSingleClick
                }

                if (selectList.size < 1) {
                    showToast("至少需要选择1张图片")
                    return@onSingleClick
                }

                // The paths are copied into an ArrayList because withStringArrayList takes that
                // type.
                val resultPath = ArrayList<String>()
                selectList.forEach { resultPath.add(it.filePath) }
                ARouter.getInstance()
                    .build("/dynamic/PublishDynamicPictureActivity")
                    .withStringArrayList("resultList", resultPath)
                    .navigation()
                // Closes the host activity once navigation has been started.
                activity?.finish()
            }

            // The loader reads these settings: images only, newest modified first, 200 per page.
            selectionConfig.chooseMode = SelectMimeType.ofImage()
            selectionConfig.sortOrder = "date_modified DESC"
            selectionConfig.isPageStrategy = true
            selectionConfig.pageSize = 200
        }
    }

    override fun lazyInit() {
        // Paging restarts here, so the next preload after this load asks for page 2.
        pageIndex = 1
        getResourcesList()
    }


    /**加载资源列表*/
    private fun getResourcesList() {
        if (loader == null) {
            loader = LocalMediaPageLoader(activity, selectionConfig)
        }

        // Always asks for page 1 regardless of pageIndex, and setList replaces whatever the
        // adapter held.
        loader!!.loadPageMediaData(-1, 1, selectionConfig.pageSize,
            object : OnQueryDataResultListener<LocalMedia>() {
                override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                    hasMore = isHasMore
                    val list = ArrayList<TCVideoFileInfo>()
                    result.forEach {
                        val bean = TCVideoFileInfo()
                        // Only the real path is carried over, so each new bean starts with its
                        // default selection state.
                        bean.filePath = it.realPath
                        list.add(bean)
                    }
                    mAdapter.setList(list)
                }
            })
    }

    /**下一页*/
    private fun loadPageMediaData() {
        if (loader == null) {
            loader = LocalMediaPageLoader(activity, selectionConfig)
        }
        // Requests the page held in pageIndex and appends the result with addData, keeping earlier
        // pages in place.
        loader?.loadPageMediaData(-1, pageIndex, selectionConfig.pageSize,
            object : OnQueryDataResultListener<LocalMedia>() {
                override fun onComplete(result: ArrayList<LocalMedia>, isHasMore: Boolean) {
                    hasMore = isHasMore
                    val list = ArrayList<TCVideoFileInfo>()
                    result.forEach {
                        val bean = TCVideoFileInfo()
                        bean.filePath = it.realPath
                        list.add(bean)
                    }
                    mAdapter.addData(list)
                }
            })
    }
}
