package com.zentalio.quliaoba

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.imsdk.v2.IMServer
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.zentalio.TestApp
import com.zentalio.common.widget.dialog.ChatMessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** J9: a message received while the main shell is open pops up a banner that opens the chat. */
@RunWith(RobolectricTestRunner::class)
class ImPopupTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        IMServer.reset()
        TestApp.stop()
    }

    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test // J9
    fun newMessagePopupOpensTheChat() {
        loginAs("13800000005")
        openMain()
        IMServer.receiveText(PEER, "晚上一起吃饭吗")
        ShadowLooper.idleMainLooper()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup is ChatMessageDialog && popup.isShowing)
        assertEquals("晚上一起吃饭吗", popup.findViewById<TextView>(R.id.tvContent).text.toString())
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        popup.findViewById<View>(R.id.clItem).performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.zentalio.message.ui.ChatActivity", chat.component?.className)
        assertEquals(PEER, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
    }

    @Test
    fun noPopupForAManOnTheMessageTab() {
        loginAs("13800000005")
        val main = openMain()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_message
        ShadowLooper.idleMainLooper()
        IMServer.receiveText(PEER, "在吗")
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() !is ChatMessageDialog)
    }
}
