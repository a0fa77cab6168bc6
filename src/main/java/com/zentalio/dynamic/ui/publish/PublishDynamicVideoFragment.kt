/*
 * Lists the device's videos in a grid, paged from local media through LocalMediaPageLoader, and
 * tapping one opens the video preview screen with its path and closes the host activity. initView
 * wires the adapter, tap handling and scroll preload, and sets selectionConfig, which the loader
 * is built from. lazyInit loads page 1 and replaces the list. Each preload raises pageIndex and
 * appends the next page while hasMore is true. Each item carries its duration as well as its path,
 * and there is no multi-selection state.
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
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.FragmentPublishDynamicVideoBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicMultiGraphAdapter

class PublishDynamicVideoFragment : BaseFragment<FragmentPublishDynamicVideoBinding>() {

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
     * Created on first access in initView, with no initial data until the first query completes.
     */
    private val mAdapter: PublishDynamicMultiGraphAdapter by lazy {
        PublishDynamicMultiGraphAdapter(null)
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish_dynamic_video


    override fun init() {
    }

    override fun initView() {
        mBinding?.run {
            fragment = this@PublishDynamicVideoFragment

            recyclerView.addItemDecoration(
                AllPaddingDecoration(mContext, R.dimen.dp_1)
            )
            recyclerView.setEnabledLoadMore(true)
            recyclerView.adapter = mAdapter

            mAdapter.isPicture = false
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val bean = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // A single tap picks one video and passes its path under the key
                            // mediaPath.
                            ARouter.getInstance()
                                .build("/dynamic/VideoPreviewActivity")
                                .withString("mediaPath", bean.filePath)
                                .navigation()
                            // Closes the host activity once navigation to the preview has been
                            // started.
                            activity?.finish()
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

            // The loader reads these settings: videos only, newest modified first, 60 per page.
            selectionConfig.chooseMode = SelectMimeType.ofVideo()
            selectionConfig.sortOrder = "date_modified DESC"
            selectionConfig.isPageStrategy = true
            selectionConfig.pageSize= 60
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
                        bean.filePath = it.realPath
                        // Duration is copied alongside the path, unlike in the image grid, where
                        // only the path is kept.
                        bean.duration = it.duration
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
                        bean.duration = it.duration
                        list.add(bean)
                    }
                    mAdapter.addData(list)
                }
            })
    }
}
