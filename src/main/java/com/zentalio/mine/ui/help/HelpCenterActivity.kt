/*
 * Shows a help-center screen: a list of question groups under a feedback header, with a toolbar
 * that switches from transparent to white once the list has scrolled far enough. The BaseActivity
 * hooks init, initView, initListener and initViewModel set it up. initViewModel requests help data
 * from MineViewModel, groups the returned entries by type into HelpCenterParentBean rows, and
 * gives them to the adapter as nodes that can hold child nodes. The scroll listener keeps the
 * toolbar colours in step through mCurrentScroll and isChangeWhiteBg, which only it changes. Taps
 * on the two contact rows send a WeChat customer-service request, and a successful contact-us
 * result opens an in-app chat through ARouter.
 */
package com.zentalio.mine.ui.help

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.node.BaseNode
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ContactUsDataBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.bean.HelpCenterFirstNode
import com.zentalio.mine.bean.HelpCenterParentBean
import com.zentalio.mine.bean.HelpCenterSecondNode
import com.zentalio.mine.databinding.ActivityHelpCenterBinding
import com.zentalio.mine.ui.adapter.HelpCenterParentAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 帮助中心
 */
@Route(path = "/mine/HelpCenterActivity")
class HelpCenterActivity : BaseActivity<ActivityHelpCenterBinding>() {

    /**
     * Resolved through Koin the first time it is read, which happens in initViewModel.
     */
    private val mViewModel: MineViewModel by viewModel()

    /**
     * Created empty with null data; rows arrive only through setList when help-center data loads
     * successfully.
     */
    private val mAdapter: HelpCenterParentAdapter by lazy {
        HelpCenterParentAdapter(null)
    }

    // 标题是否变白
    private var isChangeWhiteBg = false

    /**
     * Running total of every vertical dy the list reports, so it tracks how far the content has
     * moved from the top, in pixels.
     */
    private var mCurrentScroll = 0f

    override fun getLayoutId(): Int {
        return R.layout.activity_help_center
    }

    /**
     * Sets the starting state: transparent toolbar with white title, action text and the gray back
     * arrow. immersionBar.init() runs last so the titleBar setting made inside the apply block
     * takes effect.
     */
    override fun init() {
        initImmersionBar(false)
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.apply {
            toolbarLine.visibility = View.GONE
            // Pads clToolbar to sit below the status bar while the content is drawn behind it.
            immersionBar.titleBar(clToolbar)

            toolbar.setNavigationIcon(R.drawable.ic_arrow_gray)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            tvTitle.text = getString(R.string.mine_help_center_title)

            tvSure.visibility = View.VISIBLE
            tvSure.text = getString(R.string.mine_help_center_right)
            tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            tvSure.onSingleClick {
                ARouter.getInstance().build("/mine/FeedbackRecordActivity").navigation()
            }

        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@HelpCenterActivity
            recyclerView.adapter = mAdapter

            // Inflated against recyclerView with attachToRoot false, so it gets layout params from
            // the list but is added only as the adapter's header.
            val headView = LayoutInflater.from(mContext).inflate(R.layout.head_help_center, recyclerView, false)

            headView.findViewById<TextView>(R.id.tvFeedback).onSingleClick {
                ARouter.getInstance().build("/mine/FeedbackActivity").navigation()
            }
            mAdapter.addHeaderView(headView)
        }
    }

    /**
     * Uses one threshold, 200 pixels. Example: scrolling down 150 then 80 gives 230, so the
     * toolbar turns white. Scrolling back up 50 gives 180, so it turns transparent again.
     */
    override fun initListener() {
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mCurrentScroll += dy
                if (mCurrentScroll >= 200f) {
                    // 变白
                    if (!isChangeWhiteBg) {
                        mBinding?.toolbarLayout?.apply {
                            clToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                            tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                            toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                            isChangeWhiteBg = true
                        }
                        // The white state pairs with initImmersionBar() and the transparent state
                        // with initImmersionBar(false), matching the call in init.
                        initImmersionBar()
                    }
                } else {
                    // 变透明
                    if (isChangeWhiteBg) {
                        mBinding?.toolbarLayout?.apply {
                            clToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000))
                            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                            tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                            toolbar.setNavigationIcon(R.drawable.ic_arrow_white)
                            isChangeWhiteBg = false
                        }
                        initImmersionBar(false)
                    }
                }
            }
        })
    }

    override fun initViewModel() {
        // Without a binding, no request is made and no observers are registered.
        mBinding?: return

        // The request is sent before the observers are attached. LiveData still delivers its
        // latest value to an observer once it becomes active.
        mViewModel.requestGetHelpCenter()

        mViewModel.loadingLiveData.observe(this) {
            // The spinner shows the state in it.loading only when needLoading is set; any other
            // update hides it.
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }

        // Any state other than STATE_SUCCESS, or a null result, leaves the current list unchanged.
        mViewModel.helpCenterData.observe(this, {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.apply {
                    // Keyed by entry type. mutableMapOf keeps insertion order, so groups appear in
                    // the order each type is first seen. Example: types [2, 1, 2] give the type-2
                    // group first with two nodes, then the type-1 group.
                    val map = mutableMapOf<Int, MutableList<HelpCenterFirstNode>>()
                    forEach { it1 ->
                        val firstNode = if (it1.items.isNullOrEmpty()) {
                            HelpCenterFirstNode(it1.id, it1.title, it1.type, it1.parentId, it1.parentTitle, it1.imageUrl, it1.content,
                                it1.isSkip, it1.sort, it1.updateTime, null)
                        } else {
                            val tempList = mutableListOf<BaseNode>()
                            it1.items.forEach { it2 ->
                                tempList.add(HelpCenterSecondNode(it2.id, it2.title, it2.type, it2.parentId, it2.parentTitle, it2.imageUrl,
                                    it2.content, it2.isSkip, it2.sort, it2.updateTime))
                            }
                            HelpCenterFirstNode(it1.id, it1.title, it1.type, it1.parentId, it1.parentTitle, it1.imageUrl, it1.content,
                                it1.isSkip, it1.sort, it1.updateTime, tempList)
                        }
                        // Every top-level node starts collapsed.
                        firstNode.isExpanded = false

                        // Adds the node to its type's list, or starts a new list the first time
                        // that type appears.
                        if (map.containsKey(it1.type)) {
                            map[it1.type]?.add(firstNode)
                        } else {
                            map[it1.type] = arrayListOf(firstNode)
                        }
                    }
                    val list = mutableListOf<HelpCenterParentBean>()
                    map.forEach { (key, value) ->
                        list.add(HelpCenterParentBean(if (key == 1) "热门问题" else "常见问题", value))
                    }
                    // Replaces the whole list, so a repeated success never appends duplicates.
                    mAdapter.setList(list)
                }
            }
        })

        mViewModel.contactUsData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                it.result?.apply {
                    // Parses the JSON string in result.data into the user to chat with. That
                    // user's userid becomes the ChatInfo id and the nickname becomes the chat
                    // name.
                    val userBean = Gson().fromJson(this.data, ContactUsDataBean::class.java)
                    val info = ChatInfo()
                    info.type = 1
                    info.id = userBean.userid.toString()
                    info.chatName = userBean.nickname
                    ARouter.getInstance().build("/message/ChatActivity")
                        .withSerializable("chatInfo", info).navigation()
                }
            }
        }
    }

    /**
     * Both branches build the same WeChat customer-service request. Nothing is sent, and no
     * message is shown, when the installed WeChat reports a supported API level below the
     * constant.
     */
    override fun click(view: View) {
        mBinding ?: return

        if (view == mBinding?.llQQ) {
            val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
            if (api.wxAppSupportAPI >= 671090490) {
                // 官方客服h5
                val req = WXOpenCustomerServiceChat.Req()
                // The corp id comes from NetWorkConstants, while the URL is the fixed link
                // assigned below.
                req.corpId = NetWorkConstants.WXAPP_CORPID

                Log.d(TAG, "llQQ, cached CUSTOME_URL:${SpUtils.getString("custome_service_url")}")

                SpUtils.getString("custome_service_url", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                Log.d(TAG, "llQQ, WXAppID:YOUR_WX_APP_ID,final CorpID:${req.corpId}, final url:${req.url}")
                api.sendReq(req)
            }
        }else if (view == mBinding?.llChat){
            // Only members whose lvMember is 3 get the WeChat request; everyone else sees a toast
            // pointing them to feedback.
            if(loginInfo.lvMember == 3){
                val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
                if (api.wxAppSupportAPI >= 671090490) {
                    // 官方客服h5
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = NetWorkConstants.WXAPP_CORPID

                    Log.d(TAG, "llChat, cached CUSTOME_URL:${SpUtils.getString("custome_service_url")}")

                    SpUtils.getString("custome_service_url", "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    Log.d(TAG, "llChat, WXAppID:YOUR_WX_APP_ID,final CorpID:${req.corpId}, final url:${req.url}")
                    api.sendReq(req)
                }
            }else{
                showToast("此客服渠道只对侯爵VIP开放，如有咨询疑问，请提交反馈")
            }
        }
    }

    /**
     * Scans the installed packages one by one and returns true at the first whose package name
     * matches the QQ package. It returns false if none matches.
     */
    private fun isQQ(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        // 获取所有已安装程序的包信息
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            if (pinfo[i].packageName == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

}
