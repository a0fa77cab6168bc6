/*
 * Screen for editing a friend's remark. init styles the shared toolbar into a back arrow, a title
 * and a save button, and initData fills the field from the launch extras.
 */
package com.zentalio.message.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityEditFriendRemarkBinding

/**
 * Edits a friend's remark: opened with the current one as "result", posts the new one on
 * "editFriendRemark" (FriendProfileActivity saves it to the IM friend info) and closes.
 */
@Route(path = "/message/EditFriendRemarkActivity")
class EditFriendRemarkActivity : BaseActivity<ActivityEditFriendRemarkBinding>() {

    override fun getLayoutId() = R.layout.activity_edit_friend_remark

    override fun init() {
        initImmersionBar()
        // The bar is configured inside apply and init() runs afterwards, so titleBar applies to
        // clToolbar.
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = "设置备注"
                tvSure.apply {
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_6A707B))
                    visibility = View.VISIBLE
                    onSingleClick {
                        LiveEventBus.get("editFriendRemark", String::class.java)
                            .post(mBinding?.etRemark?.text?.toString()?.trim() ?: "")
                        finish()
                    }
                }
            }
        }.init()
    }

    override fun initData() {
        // A missing intent, missing extras or missing key all leave the field empty.
        mBinding?.etRemark?.setText(intent?.extras?.getString("result", "") ?: "")
    }
}
