/*
 * Shows the invitations a user has made as a fixed, non-scrolling list inside this fragment.
 * initView reads the NewUserInviteBean from the arguments, hands it to the adapter and prepares a
 * footer whose more link opens the invite record screen with the same bean. lazyInit asks
 * MineViewModel for a page. initViewModel's observers then toggle the loading indicator and either
 * fill the adapter or show an empty view.
 */
package com.zentalio.mine.ui.invite

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.bean.MyInvitePagesBean
import com.zentalio.mine.bean.NewUserInviteBean
import com.zentalio.mine.databinding.FragmentInviteMyInvitedBinding
import com.zentalio.mine.ui.adapter.InviteMyInvitedAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteMyInvitedFragment : BaseFragment<FragmentInviteMyInvitedBinding>() {
    private val mViewModel: MineViewModel by viewModel()

    private var newUserInviteBean: NewUserInviteBean = NewUserInviteBean()

    private val mAdapter by lazy {
        InviteMyInvitedAdapter(null)
    }

    private lateinit var footer: View

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_my_invited
    }

    override fun initView() {
        mBinding?.also { binding ->
            binding.fragment = this

            arguments?.let {
                // Callers must store a NewUserInviteBean under "result", because a missing entry
                // makes this non-null cast throw. Without any arguments, the default bean stays.
                newUserInviteBean = it.getSerializable("result") as NewUserInviteBean
            }

            binding.recyclerView.apply {
                layoutManager = object : LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                    /**
                     * 禁止滑动
                     */
                    override fun canScrollVertically(): Boolean = false
                }

                adapter = mAdapter

                // This runs after the arguments are read, so the adapter gets the passed bean
                // rather than the default one.
                mAdapter.newUserInviteBean = newUserInviteBean

                footer = LayoutInflater.from(mContext).inflate(R.layout.footer_my_invite, this, false)
                val onMoreClick = footer.findViewById<View>(R.id.tvMore)
                onMoreClick.onSingleClick {
                    // Passes the bean under the same "result" key this fragment reads.
                    ARouter.getInstance()
                        .build("/mine/InviteRecordActivity")
                        .withSerializable("result", newUserInviteBean)
                        .navigation()
                }

            }
        }
    }

    override fun init() {
    }

    override fun lazyInit() {
        mViewModel.requestGetMyInvitePageList("", pageIndex)
    }

    override fun initViewModel() {
        mBinding?.also { binding ->
            mViewModel.loadingLiveData.observe(this) { loadingInfo ->
                if (loadingInfo.needLoading) {
                    showLoading(loadingInfo.loading)
                } else {
                    showLoading(false)
                }
            }

            // On success the rows are replaced with the page's list, and on other states the
            // current rows stay. Footers are cleared on every emission. The empty view appears
            // when no rows are left, for example after a successful page with zero entries.
            mViewModel.myInviteListData.observe(this) { baseResp ->
                if (baseResp.dataState == DataState.STATE_SUCCESS) {
                    mAdapter.setList((baseResp.result as MyInvitePagesBean?)?.list)
                }

                mAdapter.removeAllFooterView()
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view_invite)
                }

            }
        }
    }
}
