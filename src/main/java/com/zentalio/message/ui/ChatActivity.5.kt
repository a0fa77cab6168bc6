package com.zentalio.message.ui

import android.view.View
import com.google.gson.Gson
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.bean.GetChatMsgLogBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.databinding.ActivityChatBinding
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.LgU

class ChatActivity : BaseActivity<ActivityChatBinding>() {

    val gson = Gson()

    private var messageAdapter: MessageListAdapter? = null
    private val chatTextList = ArrayList<ChatTextBean>()

    lateinit var userBean: UserBean
    lateinit var mChatInfo: ChatInfo
    lateinit var groupGiftMessage: CustomGroupGiftMessage

    lateinit var inviteGiftBean: GiftBean
    var inviteGiftNumber = 0

    private var inviteSendGiftMessageInfo: MessageInfo? = null

    /**
     * 当前cp值
     */
    var currentCp = 0.0
    var mySex = 0
    var otherSex = 0
    var bothIsFocus = 0//是否关注了对方


    companion object {
        // 处理消息奖励记录响应
        private fun handleAwardMessages(activity: ChatActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // An unsuccessful response, or a result that is not a list, leaves every message
                // untouched.
                val contentList = resp.result as? List<GetChatMsgLogBean> ?: return

                // 找到对应的消息信息并更新
                activity.messageAdapter?.dataSource?.forEachIndexed { idx, msgInfo ->
                    val msg = msgInfo.timMessage

                    // customInt 0 marks a message with no award recorded yet; once set to 1 it is
                    // skipped on later responses, so a repeated log entry never re-applies the
                    // award.
                    if (msgInfo.customInt == 0) {
                        contentList.forEach {
                            // The log keys messages by sequence number as a string, so the local
                            // seq is converted before comparing; entries with award 0 or less are
                            // ignored.
                            if (msg.seq.toString() == it.msgSeq && it.award > 0) {
                                msgInfo.customInt = 1
                                // The award and currency type are stored as JSON in the message's
                                // local custom data so the row can render them.
                                msg.localCustomData = activity.gson.toJson(
                                    ChatAwardCallBackBean(
                                        it.award.toString(),
                                        it.currencyType
                                    )
                                )
                                msgInfo.timMessage = msg

                                try {
                                    // The "award" payload asks the adapter for a partial rebind of
                                    // just this row rather than a full redraw.
                                    activity.messageAdapter?.notifyItemChanged(idx, "award")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        // 处理邀请礼物相关响应
        private fun handleInviteGiftResult(activity: ChatActivity, resp: BaseResp<InviteGiftBean>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 发送礼物邀请


                activity.sendInviteGift(
                    activity.inviteGiftBean,
                    activity.inviteGiftNumber,
                    resp.result!!.orderNo
                )

                // The tip is sent after the invite itself, so the invite appears before its tip.
                activity.sendInviteGiftTip(activity.inviteGiftBean, activity.inviteGiftNumber)
            } else {
                // On failure the server message is shown as a tip from the chat partner's id to
                // the logged-in user.
                activity.sendChatTip(resp.msg, activity.mChatInfo.id, loginInfo.userId.toString())
            }
        }

        // 处理发送礼物相关响应
        private fun handleInviteSendGiftResult(activity: ChatActivity, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 更新消息状态
                activity.inviteSendGiftMessageInfo?.let { messageInfo ->
                    activity.messageAdapter?.let { adapter ->
                        for (msgInfo in adapter.dataSource) {
                            // Only a message still in state 0 can change, so a reply arriving
                            // after another outcome does not overwrite it; 2 marks the invite as
                            // refused.
                            if (msgInfo.customInt == 0 && messageInfo.id == msgInfo.id) {
                                msgInfo.customInt = 2
                                try {
                                    adapter.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // 发送拒绝提示

                activity.sendChatTip("对方已经拒绝您的礼物邀请", loginInfo.userId.toString(), activity.mChatInfo.id)
            }
        }

        // 处理聊天礼物发送结果
        private fun handleGiftSentResult(activity: ChatActivity, binding: ActivityChatBinding, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 更新消息状态
                if (activity.inviteSendGiftMessageInfo != null) {
                    activity.messageAdapter?.let { adapter ->
                        for (msgInfo in adapter.dataSource) {
                            // Same pending-only rule as refusal, but state 1 marks the invite as
                            // accepted.
                            if (msgInfo.customInt == 0 && activity.inviteSendGiftMessageInfo!!.id == msgInfo.id) {
                                msgInfo.customInt = 1
                                try {
                                    adapter.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                val refuseInviteGiftBean = resp.result as? RefuseInviteGiftBean
                if (refuseInviteGiftBean != null) {
                    // A returned value of 0 leaves the current CP unchanged instead of resetting
                    // it.
                    if (refuseInviteGiftBean.data.toDouble() != 0.0) {
                        activity.setCp(refuseInviteGiftBean.data.toDouble())

                        // The CP panel is shown only for chats between users of different sex, and
                        // it replaces the title.
                        if (activity.mySex != activity.otherSex) {
                            if (binding.clCp.visibility != View.VISIBLE) {
                                binding.clCp.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.GONE
                            }
                        }

                    }
                }

                // 创建并发送礼物消息
                val customNoAwardGiftMessage = CustomNoAwardGiftMessage()
                activity.groupGiftMessage.let { groupGift ->
                    customNoAwardGiftMessage.giftId = groupGift.giftId
                    customNoAwardGiftMessage.giftType = groupGift.giftType
                    customNoAwardGiftMessage.giftName = groupGift.groupGiftName
                    customNoAwardGiftMessage.giftAnimation = groupGift.groupGiftAnimation
                    customNoAwardGiftMessage.giftNumber = groupGift.giftNumber
                    customNoAwardGiftMessage.giftImage = groupGift.giftImage
                    // giftNumber is assigned twice with the same value; the second assignment has
                    // no further effect.
                    customNoAwardGiftMessage.giftNumber = groupGift.giftNumber
                    customNoAwardGiftMessage.sendUserId = loginInfo.userId.toString()
                    customNoAwardGiftMessage.receiveUserName = activity.userBean.nickName
                    customNoAwardGiftMessage.receiveUserId = activity.userBean.userId.toString()
                    customNoAwardGiftMessage.receiveUserFaceUrl = activity.userBean.headPortrait
                    customNoAwardGiftMessage.giftCover = loginInfo.lvMember
                    customNoAwardGiftMessage.giftGold = groupGift.giftGold
                    customNoAwardGiftMessage.giftAmt = groupGift.giftAmt
                    // sendType "2" is written into the gift message payload.
                    customNoAwardGiftMessage.sendType = "2"
                }

                // The message body is the serialized gift, with the gift name as its display text.
                val customGiftMessage = MessageInfoUtil.buildCustomMessage(
                    activity.gson.toJson(customNoAwardGiftMessage),
                    customNoAwardGiftMessage.giftName, null
                )

                // 发送消息
                activity.publicSendMessage(customGiftMessage, false)

                // 播放礼物动画

                GiveGiftPlayDialog(
                    activity.mContext,
                    activity.groupGiftMessage.groupGiftAnimation
                ) {
                }.show()

                // 刷新余额
                activity.mCommonViewModel.requestCheckBalanceGold()
            } else if (resp.dataState == DataState.STATE_NO_BEAN) {
                // 余额不足时请求金币列表
                activity.mCommonViewModel.requestGoldQueryList(1)
            }
        }

        private fun handleChatTricksResult(activity: ChatActivity, resp: BaseResp<List<ChatTextBean>>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 清空当前列表
                activity.chatTextList.clear()

                // 确保结果不为空
                if (resp.result != null && resp.result!!.isNotEmpty()) {
                    // 使用 addAll 将整个 List 添加到现有的列表中
                    activity.chatTextList.addAll(resp.result!!)

                    // 缓存快捷回复数据
                    if ((resp.result?.size ?: 0) > 0) {
                            // Only a non-empty result replaces the cached quick replies; an empty
                            // one keeps the previous cache.
                            val json = Gson().toJson(resp.result)
                            LgU.d("fastReplayListData",json)
                            Constants.setFastReplayInfo(json)
                    }

                }

                // 如果列表大小大于等于5，只显示前5条
                if (resp.result?.size ?: 0 >= 5) {
                    // Shows at most five entries, e.g. a result of 8 shows items 0 to 4, while
                    // chatTextList keeps all 8.
                    activity.mChatTrickAdapter.setList(resp.result?.subList(0, 5))
                } else {
                    activity.mChatTrickAdapter.setList(resp.result)
                }
            }
        }

        // 页面未销毁时刷新横幅列表
        private fun refreshBannerListIfAlive(activity: ChatActivity, commonViewModel: CommonViewModel) {
            // Skips the request once the activity is destroyed, since the callback may arrive
            // late.
            if (!activity.isDestroyed) {
                commonViewModel.requestGetBannerList(2)
            }
        }

        // 处理CP值相关响应
        private fun handleCpResult(activity: ChatActivity, binding: ActivityChatBinding, resp: BaseResp<*>) {
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val cpBeanV2 = resp.result as? CpBeanV2
                if (cpBeanV2 != null) {
                    // The visibility checks below read currentCp, so it is updated first.
                    activity.setCp(cpBeanV2.cp)
                    activity.bothIsFocus = cpBeanV2.isFocus
                    binding.chatLayout.inputLayout.setIsFocus(cpBeanV2.isFocus)

                    // 更新CP显示
                    if (activity.mySex != activity.otherSex) {
                        if (cpBeanV2.cp > 0) {
                            // Chat id "101" never shows the CP panel, even with a positive CP.
                            binding.clCp.visibility = if ((activity.mChatInfo.id ?: "") != "101")
                                View.VISIBLE else View.GONE
                            binding.tvTitle.visibility = View.GONE
                        } else {
                            binding.clCp.visibility = View.GONE
                            binding.tvTitle.visibility = View.VISIBLE
                        }

                        // The extra quick-reply list hides for chat "101" or once CP exceeds 2,
                        // e.g. CP 2.5 hides it and 2.0 keeps it.
                        binding.chatLayout.recyclerViewMoreChat.visibility =
                            if (activity.mChatInfo.id == "101" || activity.currentCp > 2)
                                View.GONE else View.VISIBLE
                    } else {
                        binding.clCp.visibility = View.GONE
                        binding.tvTitle.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
