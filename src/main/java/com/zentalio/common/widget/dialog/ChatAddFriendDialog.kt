/*
 * Shows a non-cancelable prompt for sending a friend request to userId, with an editable greeting
 * and remark and the price on the add button. The greeting defaults to "我是" plus the logged-in
 * user's nickname, and the remark defaults to nickName; either falls back to its default when its
 * field is left empty. Tapping add first hands the chosen greeting and remark to
 * addFriendListener, then sends the request through the IM friendship manager and closes without
 * waiting for the result. The close button only dismisses.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.zentalio.common.R
import com.zentalio.common.databinding.DialogAddFriendBinding
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

// 添加好友弹窗
class ChatAddFriendDialog(context: Context,
                          var tip:String="此功能需要成为好友后方可使用!添加好友即可解锁音视频通话、拍照、小视频、短语音等功能!",
                          var userId:String,
                          var nickName:String,
                          var price:Double,
                          val agreementListener:()-> Unit,
                          val addFriendListener:(String,String)-> Unit
): Dialog(context, R.style.StDialog) {
    private var mBinding: DialogAddFriendBinding? = null
    /**
     * Holds the default greeting so the add handler can fall back to it when the field is cleared.
     */
    private var remark:String=""

    init {
        initViews()
    }

    private fun initViews(){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_add_friend, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let { binding->
            binding.tvTip.text = tip
            remark = "我是${loginInfo.nickName}"
            binding.etWording.setText(remark)
            binding.etRemark.setText(nickName)
            // price becomes text through Double.toString before showMoney formats it, so a price
            // of 10 arrives as "10.0".
            binding.tvAdd.text = "加好友(${showMoney(price.toString())}金币)"

            binding.tvAdd.onSingleClick {
                // Example: with logged-in nickname N and both fields cleared, wording is "我是N" and
                // alias is nickName.
                val wording = if(binding.etWording.text.toString().isEmpty()) remark else binding.etWording.text.toString()
                val alias = if(binding.etRemark.text.toString().isEmpty()) nickName else binding.etRemark.text.toString()
                addFriendListener(wording,alias)

                addFriend(wording,alias)
                dismiss()
            }

            binding.ivClose.onSingleClick {
                dismiss()
            }

        }

    }

    private fun addFriend(wording:String,alias:String){
        // Builds the application from the target userId, greeting and remark, with the source set
        // to "android"; the callbacks take no action on either outcome.
        val friendApplication = V2TIMFriendAddApplication(userId)
        friendApplication.addWording = wording
        friendApplication.friendRemark = alias
        friendApplication.addSource = "android"

        V2TIMManager.getFriendshipManager().addFriend(friendApplication,object :
            V2TIMValueCallback<V2TIMFriendOperationResult> {
            override fun onSuccess(v2TIMFriendOperationResult: V2TIMFriendOperationResult) {

            }

            override fun onError(code: Int, desc: String) {

            }

        })
    }


}
