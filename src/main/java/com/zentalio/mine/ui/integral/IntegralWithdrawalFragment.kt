/*
 * Lists point-withdrawal tiers and runs the withdrawal flow for the tier the user taps. initData
 * asks MineViewModel for withdrawal history and CommonViewModel for the tier config at the same
 * time, and either reply may arrive first. Both observers therefore trim the tier with the
 * smallest amt once any past withdrawal is known. A tap checks authentication and VIP, then
 * fetches an agreement and shows it in a dialog; confirming it applies for the withdrawal, and
 * success refreshes history and opens a success page. The tapped tier is kept in marksconfigBean,
 * which the later observers read.
 */
package com.zentalio.mine.ui.integral

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.FragmentIntegralWithdrawalBinding
import com.zentalio.mine.ui.adapter.IntegralWithdrawalAdapter
import com.zentalio.mine.ui.dialog.IntegralWithdrawalDialog
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

//积分提现
class IntegralWithdrawalFragment:BaseFragment<FragmentIntegralWithdrawalBinding>() {

    /**
     * Supplies withdrawal history (marksBillData) and withdrawal applications
     * (marksApplyCashData), plus its own loading state.
     */
    internal val mViewModel by viewModel<MineViewModel>()
    /**
     * Supplies the tier config (marksConfigData) and agreement text (agreementData), with a
     * separate loading state observed alongside MineViewModel's.
     */
    private val mCommonViewModel by viewModel<CommonViewModel>()

    private val mAdapter by lazy { IntegralWithdrawalAdapter(null) }
    /**
     * Assigned on each item tap and read later by the agreement and success observers, so those
     * replies must follow a tap, or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var marksconfigBean:MarksconfigBean

    /**
     * Written only by the history observer and read by the config observer, so the config reply
     * can drop the smallest tier if history arrived first.
     */
    private var isHasWithdrawal = false//是否提现过，true-提现过，false-未提现过
    override fun getLayoutId(): Int = R.layout.fragment_integral_withdrawal

    override fun init() {
    }

    override fun initView() {
        mBinding?.run {
            setFragment(this@IntegralWithdrawalFragment)
            recyclerView.addItemDecoration(AllPaddingDecoration(mContext,R.dimen.dp_4))
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.clItem)
            // Every tap passes through determineTriggerSingleClick before it stores the tapped
            // item and branches on the view id.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                // 统一的单击拦截
                view.determineTriggerSingleClick { singleClickLister ->
                    marksconfigBean = mAdapter.getItem(position)
                    when(view.id){
                        R.id.clItem->{
                            // Only users with isReal == 1 and status == 2 get to the VIP check;
                            // anyone else gets the authentication dialog.
                            if (myInfo.isReal==1 && myInfo.status==2){//是否实名认证和个人认证
                                // A tier with isVip "1" is blocked for a user whose lvMember is 0
                                // or below; other tiers go straight to the agreement request.
                                if (marksconfigBean.isVip=="1" && loginInfo.lvMember<1){//如果此积分需要VIP才能使用时，判断自己是否开通vip
                                    PublicDialog(mContext){type->
                                        if (type==2){
                                            // Dialog type 2 opens the VIP page and passes the
                                            // cached myInfo string, or an empty string when none
                                            // is stored.
                                            ARouter.getInstance().build("/mine/VipPrivilegeActivity")
                                                .withString("result", SpUtils.getString("myInfo", "") ?: "")
                                                .navigation()
                                        }
                                    }.setTitle("温馨提示").setContent("大额提现须开通VIP后使用").show()
                                }else{
                                    // Picks the agreement id from the tier: isToday "1" requests
                                    // "37", and any other value requests "36". The reply is
                                    // handled in the agreementData observer.
                                    mCommonViewModel.requestGetAgreement(if (marksconfigBean.isToday=="1") "37" else "36")//1-今天提现 , 0-立即提现
                                }
                            }else{
                                CompleteAuthenticationDialog(mContext,"请先完成真人认证和实名认证"){type->
                                    when(type){
                                        // Type 1 always opens real-person authentication.
                                        1 ->{
                                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity")
                                                .navigation()
                                        }
                                        2 ->{
                                            // Personal authentication is only reachable after
                                            // real-person authentication, so type 2 shows a toast
                                            // until isReal is 1.
                                            if (myInfo.isReal!=1){
                                                showToast("请先进行真人认证")
                                            }else{
                                                ARouter.getInstance().build("/mine/PersonalAuthenticationActivity")
                                                    .navigation()
                                            }
                                        }
                                    }
                                }.show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.loadingLiveData.observe(this@IntegralWithdrawalFragment, Observer {
                if (it.needLoading) showLoading(it.loading) else showLoading(false)
            })
            mViewModel.marksApplyCashData.observe(this@IntegralWithdrawalFragment, Observer {resp->
                when(resp.dataState){
                    DataState.STATE_SUCCESS -> {
                        // After a withdrawal succeeds, history is re-requested with the same
                        // arguments as initData, and the success page gets the amt and marks of
                        // the tier that was confirmed.
                        mViewModel.requestMarksBillLog(2,1)//提现成功，刷新积分提现记录
                        ARouter.getInstance().build("/mine/WithdrawalSuccessActivity")
                            .withDouble("money",marksconfigBean.amt)
                            .withDouble("integral",marksconfigBean.marks)
                            .navigation()
                    }
                    DataState.STATE_ERROR -> {
                    }
                    else -> {}
                }
            })
            mViewModel.marksBillData.observe(this@IntegralWithdrawalFragment, Observer {resp->
                when(resp.dataState){
                    DataState.STATE_SUCCESS -> {
                        // A non-empty history list, or any list at all if result or list is null,
                        // decides whether the user counts as having withdrawn.
                        if ((resp.result?.list?.size ?: 0) > 0){
                            isHasWithdrawal = true
                            // This path covers the case where the config reply came first. It
                            // trims the adapter's current data in place rather than a fresh config
                            // list.
                            mAdapter.data.run {
                                //提现过就是去掉最小一个提现档数
                                if (size>0){
                                    // For tiers with amt 10, 50 and 100, minByOrNull picks the 10
                                    // tier and removeAt leaves 50 and 100. Ties keep the first
                                    // minimum found.
                                    val minTarget = minByOrNull {
                                        it.amt
                                    }
                                    minTarget?.run {
                                        val i = indexOf(minTarget)
                                        if (i>=0){
                                            removeAt(i)
                                        }
                                    }
                                    // The trimmed adapter list is passed back to setList so the
                                    // RecyclerView redraws.
                                    mAdapter.setList(this)
                                }
                            }
                        }else{
                            isHasWithdrawal = false
                        }
                    }
                    DataState.STATE_ERROR -> {
                    }
                    else -> {}
                }
            })
            mCommonViewModel.loadingLiveData.observe(this@IntegralWithdrawalFragment, Observer {
                if (it.needLoading) showLoading(it.loading) else showLoading(false)
            })
            mCommonViewModel.marksConfigData.observe(this@IntegralWithdrawalFragment, Observer {resp->
                when(resp.dataState){
                    DataState.STATE_SUCCESS -> {
                       // The result is copied to a mutable list so removeAt can work; a null
                       // result leaves resultList null, and setList then receives null.
                       val resultList = resp.result?.toMutableList()
                       resultList?.run {
                           //没提现过就是列表所有，提现过就是去掉最小一个提现档数
                           if (isHasWithdrawal){
                               val minTarget = minByOrNull {
                                   it.amt
                               }
                               minTarget?.run {
                                   val i = indexOf(minTarget)
                                   if (i>=0){
                                       removeAt(i)
                                   }
                               }
                           }
                       }
                       mAdapter.setList(resultList)
                    }
                    DataState.STATE_ERROR -> {
                    }
                    else -> {}
                }
            })
            mCommonViewModel.agreementData.observe(this@IntegralWithdrawalFragment, Observer {resp->
                when(resp.dataState){
                    DataState.STATE_SUCCESS -> {
                        resp.result?.run {
                            // The dialog shows the agreement content. Its callback applies for the
                            // withdrawal of the stored tier's marks and id, passing true.
                            IntegralWithdrawalDialog(mContext,content){//协议弹窗
                                mViewModel.requestMarksApplyCash(marksconfigBean.marks,marksconfigBean.id, true)//申请提现
                            }.show()
                        }
                    }
                    DataState.STATE_ERROR -> {
                    }
                    else -> {}
                }
            })
        }
    }

    override fun initData() {
        mBinding?.run {
            // Both requests start together. The history result sets isHasWithdrawal, and the
            // config result fills the adapter.
            mViewModel.requestMarksBillLog(2,1)//查询提现记录，判断此帐号是否提现过
            mCommonViewModel.requestGetMarksConfig()
        }
    }

}
