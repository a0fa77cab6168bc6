/*
 * Shows the user's own dynamic posts in a paged, pull-to-refresh list, with an optional leading
 * draft row, and handles opening, liking and deleting items. A refresh first requests the draft
 * list. That observer records the draft count and first draft, then requests the first page of
 * posts, so the draft row is inserted only after the post list arrives. Load-more skips the draft
 * request and asks for the next page directly. A click stores its adapter position in
 * currentPosition, and the like and delete response observers later apply their result at that
 * same position.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.network.DataState
import com.zentalio.common.ui.adapter.RecommendAdapter
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyDynamicBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this ARouter path so other modules can open the screen by path string without
 * referencing the class.
 */
@Route(path = "/mine/MyDynamicActivity")
class MyDynamicActivity : BaseActivity<ActivityMyDynamicBinding>() {
   /**
    * First draft from the latest successful draft-list response; it is reused as the leading row
    * on each refresh while draftCount is above zero.
    */
   private  var dynamicItemBean: DynamicItemBean? =null
    /**
     * Set from page.pageCount of the draft response and reset to 0 when that request fails; zero
     * suppresses the draft row.
     */
    private  var draftCount:Int =0
    /**
     * Adapter position of the last clicked child view, read back by the like and delete observers;
     * -1 until the first click.
     */
    private  var  currentPosition=-1

    val mViewModel: CommonViewModel by viewModel()

    /**
     * Created lazily with no initial data; the list observer fills it with setList on refresh and
     * addData on load-more.
     */
    private val mAdapter by lazy {
        RecommendAdapter(null)
    }


    override fun getLayoutId()= R.layout.activity_my_dynamic

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.also {
                titleBar(it.clToolbar)
                it.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                it.toolbar.setNavigationOnClickListener { finish() }
                it.tvTitle.text = getString(R.string.mine_my_dynamic_title)
            }
        }.init()
    }

    override fun initView() {
        mBinding?.also { bind ->
            bind.activity = this
            bind.recyclerView.also {
                it.addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_1_5))
                it.adapter = mAdapter
            }
            mAdapter.also { quickAdapter ->
                quickAdapter.addChildClickViewIds(R.id.clItem,R.id.llLove,R.id.ivDelete)
                quickAdapter.setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        // Saved before branching so the asynchronous like and delete results can
                        // locate the same item again.
                        this.currentPosition=position
                        val itemBean=mAdapter.getItem(currentPosition)
                          when(  view.id){
                              R.id.clItem->{
                                  // Items of type 3 open the video details screen and every other
                                  // type opens the regular details screen, both keyed by the item
                                  // id.
                                  if (itemBean.type==3){
                                      ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                                          .withInt("detailsId", itemBean.id)
                                          .navigation()
                                  }else{
                                      ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                                          .withInt("detailsId", itemBean.id)
                                          .navigation()
                                  }
                              }
                              // Only the request is sent here; the like flag and count change
                              // locally once dynamicFabulousData reports success.
                              R.id.llLove->{
                                  // 点赞,取消点赞
                                  mViewModel.requestDynamicFabulous(itemBean.id)
                              }
                              R.id.ivDelete->{
                                  PublicDialog(
                                      mContext,
                                      {
                                          // The delete request is sent only when the dialog
                                          // callback passes 2; any other value leaves the item
                                          // untouched.
                                          if (it==2){
                                              mViewModel.requestDelMyDynamic(itemBean.id)
                                          }
                                      }
                                  ).setTitle("删除后将不可恢复").show()
                              }
                          }

                    }

                }
            }

        }
    }

    override fun initListener() {
        mBinding?.also { bind ->
            bind.smartRefreshLayout.also {
                // Starts a refresh at once, which fires the refresh listener below and so loads
                // data on first display.
                it.autoRefresh()
                it.setOnRefreshListener { refreshLayout ->
                    pageIndex = 1
                    // Drafts are fetched before posts so that draftCount and dynamicItemBean are
                    // current when the refreshed post list arrives.
                    mViewModel.requestGetMyDynDraftList(1, false)
                }
                // Paging continues from the current pageIndex without re-reading drafts.
                it.setOnLoadMoreListener { refreshLayout ->
                    pageIndex++
                    getMyDynList()
                }
            }

        }
    }
    private fun getMyDynList(){
        mViewModel.requestGetMyDynList(pageIndex)
    }

    override fun initViewModel() {
        mBinding?.also { bind ->
            mViewModel.also { viewModel ->

                viewModel.loadingLiveData.observe(this) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                viewModel.myDynListData.observe(this) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // The refreshing flag distinguishes a page-1 reload from a load-more
                        // result, since both arrive on the same LiveData.
                        if (bind.smartRefreshLayout.isRefreshing) {

                            mAdapter.setList(it.result?.dynamicNewResp)
                            bind.smartRefreshLayout.finishRefresh()
                            // Added after setList so the draft row sits at index 0 above the
                            // posts; e.g. draftCount 2 turns the saved first draft into a row with
                            // draftCount 2 and itemLayoutType 3.
                            if (draftCount>0){
                                dynamicItemBean?.also {bean->
                                    bean.draftCount=draftCount
                                    bean.itemLayoutType=3
                                    mAdapter.addData(0,bean)
                                }
                            }
                        } else {
                            // A missing or empty page ends paging with no-more-data; otherwise the
                            // page is appended.
                            if (it.result?.dynamicNewResp.isNullOrEmpty()) {
                                bind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(it.result?.dynamicNewResp!!)
                                bind.smartRefreshLayout.finishLoadMore()
                            }
                        }

                    } else {
                        // A failed refresh only stops the spinner, while a failed load-more also
                        // blocks further paging.
                        if (bind.smartRefreshLayout.isRefreshing) {
                            bind.smartRefreshLayout.finishRefresh()
                        } else {
                            bind.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Checked after every response, successful or not, so an empty adapter shows
                    // the placeholder layout.
                    if (mAdapter.data.size <= 0) {
                        mAdapter.setEmptyView(R.layout.empty_view)
                    }
                }
                viewModel.myDynDraftListData.observe(this){
                    // On either outcome the post list is requested next, so a refresh always
                    // continues to the posts.
                    if (it.dataState == DataState.STATE_SUCCESS) {

                        it.result?.page?.also { page -> draftCount = page.pageCount }
                        it.result?.dynamicNewResp?.also { list ->
                            if (list.size > 0) {
                                // Only the first draft is kept; an empty list leaves the previous
                                // value in place.
                                dynamicItemBean = list[0]
                            }
                        }
                        getMyDynList()
                    }else{
                        draftCount=0
                        getMyDynList()
                    }
                }

                // 动态点赞
                viewModel.dynamicFabulousData.observe(this) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                          // Flips the like flag and moves the count by one locally, e.g.
                          // isFabulous 1 with 5 likes becomes 0 with 4; the "fabulous" payload
                          // lets the adapter rebind only that part of the row.
                          mAdapter.getItem(currentPosition).also {bean->

                              if (bean.isFabulous==1){
                                  bean.isFabulous=0
                                  bean.fabulousNum--
                              }else{
                                  bean.isFabulous=1
                                  bean.fabulousNum++
                              }
                              mAdapter.notifyItemChanged(currentPosition, "fabulous")
                          }

                    }
                }

                // 删除我的动态

                viewModel.delMyDynamicData.observe(this){
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        viewModel.showToast("该动态已被删除")
                        // Removes the row at the position saved on click, which already counts a
                        // leading draft row because positions come from this adapter.
                        mAdapter.removeAt(currentPosition)
                    }
                }

            }
        }

    }


}
