/*
 * Shows a paged list of wallet bill records. The "type" extra picks one of four toolbar titles and
 * is also the bill type sent to MineViewModel.requestQueryBills. The refresh layout's
 * pull-to-refresh and load-more listeners set pageIndex and make the request. Results come back
 * through queryBillsData, which either replaces or appends adapter rows and ends the matching
 * refresh or load-more state. Separately, an "avCall2ChatAct" event makes the screen ask for call
 * permissions and pass the call on.
 */
package com.zentalio.mine.ui.wallet

import android.Manifest
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyWalletBillsRecordBinding
import com.zentalio.mine.ui.adapter.MyWalletBillsRecordAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.common.network.DataState
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/MyWalletBillsRecordActivity")
class MyWalletBillsRecordActivity : BaseActivity<ActivityMyWalletBillsRecordBinding>() {

    /**
     * Bill category: 1 to 4 selects the title, and the same value goes to every bills query.
     */
    private var billType = 1
    /**
     * Built with no data, so rows appear only once the queryBillsData observer fills them.
     */
    private val mAdapter by lazy {
        MyWalletBillsRecordAdapter(null)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet_bills_record
    }

    private val mViewModel by viewModel<MineViewModel>()

    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let {
            immersionBar.titleBar(it.clToolbar)
            it.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }
        }
        // The ImmersionBar settings above take effect only at init(), so this call must come after
        // titleBar.
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@MyWalletBillsRecordActivity)
            recyclerView.adapter = mAdapter
        }
    }

    override fun initData() {
        val mBundle = intent?.extras
        // Missing extras or a missing "type" key both fall back to 1, the income record.
        billType = mBundle?.getInt("type", 1) ?: 1
        mBinding?.toolbarLayout?.apply {
            // Any value outside 1 to 4 leaves the title unchanged, though it is still sent to the
            // query.
            when (billType) {
                1 -> tvTitle.text = getString(R.string.mine_my_wallet_income_record)
                2 -> tvTitle.text = getString(R.string.mine_my_wallet_withdrawal_record)
                3 -> tvTitle.text = getString(R.string.mine_my_wallet_exchange_record)
                4 -> tvTitle.text = getString(R.string.mine_my_bean_historical_record_title)
            }
        }

        // Bound to this activity's lifecycle, so events are handled only while the screen is
        // alive.
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(this) {
            // RxPermissions emits a single true only when all four permissions are granted.
            RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
                    , Manifest.permission.RECORD_AUDIO
                )
                .subscribe { granted ->
                    if (granted) {
                        // Passes the same call bean on, unchanged, under a different event key.
                        LiveEventBus.get("avCallFromAct", AVCallBean::class.java).post(it)
                    } else {
                        val dialog = OpenPermissionDialog(
                            mContext, "音视频通话需要读取储存卡、相机、录音权限"
                        ) { btn ->
                            if (btn == 2) {
                                AppUtil.toSettings(mContext)
                            }
                        }
                        dialog.show()
                    }
                }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.apply {
                // Starts the first load through the refresh listener below, which asks for page 1.
                autoRefresh()
                setOnRefreshListener {
                    pageIndex = 1
                    getBillsRecordList()
                }
                setOnLoadMoreListener {
                    // Advances the page before the request, so the second load-more asks for page
                    // 3 after pages 1 and 2.
                    pageIndex += 1
                    getBillsRecordList()
                }
            }
        }
    }

    private fun getBillsRecordList() {
        //获取账单记录
        mViewModel.requestQueryBills(billType, pageIndex)
    }

    override fun initViewModel() {
        mBinding?.apply {
            // When needLoading is false, the loading indicator is hidden whatever the loading flag
            // says.
            mViewModel.loadingLiveData.observe(this@MyWalletBillsRecordActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.queryBillsData.observe(this@MyWalletBillsRecordActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // isRefreshing tells a pull-to-refresh reply from a load-more reply. A refresh
                    // replaces all rows.
                    if (smartRefreshLayout.isRefreshing) {
                        mAdapter.setList(it.result?.list)
                        smartRefreshLayout.finishRefresh()
                    } else {
                        // A load-more reply with a null result counts as empty, so paging stops.
                        val list = it.result?.list ?: arrayListOf()
                        if (list.isNotEmpty()) {
                            mAdapter.addData(list)
                            smartRefreshLayout.finishLoadMore()
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                } else {
                    // A failed load-more also marks no more data, so the user cannot page further.
                    if (smartRefreshLayout.isRefreshing) {
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // Runs after every reply, so an empty first page or a failed first load shows the
                // empty layout.
                if (mAdapter.data.size <= 0) {
                    mAdapter.setEmptyView(R.layout.empty_view)
                }
            }
        }
    }
}
