/*
 * Shows the activity-value rules and the signed-in user's current activity value. A background
 * coroutine downloads a JSON file, parses it into ActiveValueBean and splits its items into two
 * lists, one for each adapter. In parallel, CommonViewModel fetches the user's details.
 * initViewModel observes the view model's loading and detail LiveData to toggle the loading
 * indicator and fill the avatar, name and value header.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.convertIsToByteArray
import com.zentalio.common.utils.getInputStearmFormUrl
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.message.R
import com.zentalio.message.bean.ActiveValueBean
import com.zentalio.message.bean.ActiveValueItemBean
import com.zentalio.message.databinding.ActivityActiveValueBinding
import com.zentalio.message.ui.adapter.ActiveValueAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/message/ActiveValueActivity")
class ActiveValueActivity : BaseActivity<ActivityActiveValueBinding>() {
    /**
     * Both adapters start with no data; initData later replaces their contents with setList.
     */
    private val mEveryAdapter by lazy { ActiveValueAdapter(null) }
    private val mOnceAdapter by lazy { ActiveValueAdapter(null) }
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_active_value
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.let {
                it.toolbarLayout?.run {
                    toolbarLine.visibility = View.GONE
                    // Offsets the custom toolbar so it sits below the status bar.
                    titleBar(this.clToolbar)
                    toolbar.apply {
                        setNavigationIcon(R.drawable.ic_arrow_black)
                        setNavigationOnClickListener { finish() }
                    }
                    tvTitle.text = "活跃值"
                }

            }
        }.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
            it.recyclerViewEvery.adapter = mEveryAdapter
            it.recyclerViewOnce.adapter = mOnceAdapter
        }
    }

    override fun initData() {
        // With no dispatcher given, this runs on Dispatchers.Default, so the download and parsing
        // stay off the main thread.
        GlobalScope.launch {
            val gson = Gson()
            // A null stream throws here, inside the coroutine, and no list reaches the adapters.
            val inputStearmFormUrl = getInputStearmFormUrl(NetWorkConstants.ACTIVE_JSON_URL)!!
            val convertIsToByteArray = convertIsToByteArray(inputStearmFormUrl)
            val fromJson = gson.fromJson(
                String(
                    convertIsToByteArray, Charsets.UTF_8
                ), ActiveValueBean::class.java
            )
            val mutableList = mutableListOf<ActiveValueItemBean>()
            val mutableList1 = mutableListOf<ActiveValueItemBean>()
            val activenum = fromJson.activenum
            // Type 1 items go to the "every" list, all others to the "once" list
            for (item in activenum) {
                if (item.type == 1) {
                    mutableList.add(item)
                } else {
                    mutableList1.add(item)
                }
            }
            // Adapter updates must run on the UI thread, so they are posted to the root view. If
            // the binding is null, nothing is posted and both lists stay empty.
            mBinding?.root?.post {
                mEveryAdapter.setList(mutableList)
                mOnceAdapter.setList(mutableList1)
            }
        }
        // Starts at once, alongside the download. The result reaches the header only through the
        // userDetailData observer set up in initViewModel.
        mCommonViewModel.requestGetUserDetail(loginInfo.userId)
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mCommonViewModel.loadingLiveData.observe(this) {
                // The indicator shows only when needLoading is true. Otherwise it is hidden
                // whatever loading says.
                if (it.needLoading) showLoading(it.loading) else showLoading(false)
            }

            mCommonViewModel.userDetailData.observe(this) {
                // Any state other than success, or a null result, leaves the header as it was.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val user = it.result
                    user?.apply {
                        loadImage(mContext, binding.ivHead, headPortrait)
                        binding.tvName.text = nickName
                        binding.tvActive.text = "当前活跃值" + showMoney(activeNum.toString())
                    }
                }
            }
        }
    }
}
