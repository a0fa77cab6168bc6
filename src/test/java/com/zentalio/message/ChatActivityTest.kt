package com.zentalio.message

import android.content.Intent
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.zentalio.TestApp
import com.zentalio.message.ui.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J19: a man writes to a woman from ChatActivity; the text passes the fee check and reaches both sides. */
@Ignore("unfinished: the app's backend answers (QueryMsgCount, GetMyMsg, user detail) never reach the screen here; see the J18/J19/J23 report")
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() { TestApp.start() }
        const val PEER = "100001"
    }

    @After
    fun stopApp() { TestApp.stop() }

    private fun gold(userId: Int, g: Double) =
        TestApp.start().backend.set(userId, JsonObject().apply { addProperty("goldBalance", g) })

    private fun openAndSend(text: String): ChatActivity {
        val info = ChatInfo().apply { type = V2TIMConversation.V2TIM_C2C; id = PEER; chatName = "晚风" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("chatInfo", info)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        waitTicking { chat.mySex == 1 && chat.otherSex == 2 }
        val input = chat.mBinding!!.chatLayout.inputLayout
        input.inputText.setText(text)
        input.sendTextButton.performClick()
        return chat
    }

    @Test
    fun textPassesFeeCheckAndLandsOnBothSides() { // J19
        val me = msgLogin("13800000005")
        gold(me.userId, 100.0)
        openAndSend("你好呀")
        val mine = me.userId.toString()
        waitTicking { IMServer.messages(PEER, mine).isNotEmpty() }
        assertTrue(IMServer.messages(mine, PEER).isNotEmpty())
        assertEquals(1, IMServer.unread(PEER, mine))
        assertTrue(String(IMServer.messages(PEER, mine).last().customElem.data).contains("你好呀"))
        // the default chat price of 10 coins is taken from the sender
        assertEquals(90.0, TestApp.start().backend.set(me.userId, JsonObject())["goldBalance"].asDouble, 0.01)
    }

    @Test
    fun emptyPurseStopsTheText() {
        val me = msgLogin("13800000005")
        gold(me.userId, 0.0)
        openAndSend("在吗")
        // 30001 from the fee check: a toast and the recharge offer instead of a message
        waitTicking { ShadowToast.getTextOfLatestToast() == "金币不足，请先充值" }
        assertTrue(IMServer.messages(PEER, me.userId.toString()).none { it.customElem != null && String(it.customElem.data).contains("在吗") })
    }
}
