/*
 * Checks that a text received from the IM server before the Message tab opens appears in
 * ConversationNewFragment's list with one unread message. It also checks that the header shows a
 * count of 1 for the notification entry. The fragment is hosted in a bare FragmentActivity and
 * polled with waitTicking, because the list and header fill in asynchronously from IM and backend
 * answers.
 */
package com.zentalio.message

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.imsdk.v2.IMServer
import com.zentalio.TestApp
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.message.ui.ConversationNewFragment
import com.zentalio.message.ui.menuCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J18: the conversation list of the Message tab against the IM stand-in and the backend's counts. */
@RunWith(RobolectricTestRunner::class)
class ConversationNewFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() { TestApp.start() }
    }

    @After
    fun stopApp() { TestApp.stop() }

    private fun open(): ConversationNewFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the fragment is added, so the views it inflates resolve their attributes from
        // the app's theme.
        host.setTheme(com.zentalio.quliaoba.R.style.AppTheme)
        val f = ConversationNewFragment()
        // commitNow creates the fragment's view before open returns, so mAdapter and its header
        // already exist for the assertions.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    private fun ids(f: ConversationNewFragment) = f.mAdapter.data.map { it.id }

    private fun confirm() {
        waitTicking { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.zentalio.common.R.id.tvSure).performClick()
    }

    @Test
    fun receivedMessageListsWithUnreadAndHeaderCounts() { // J18
        // msgLogin resets the IM server, so the text below is the only message in it.
        msgLogin("13800000005")
        IMServer.receiveText("100001", "你好")
        val f = open()
        waitTicking { "100001" in ids(f) }
        // One received text that has not been read yet gives an unread count of exactly 1.
        assertEquals(1, f.mAdapter.data.first { it.id == "100001" }.unRead)
        // the welcome system message makes "消息通知" count 1
        val head = f.mAdapter.headerLayout!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewHead).adapter
                as com.zentalio.message.ui.adapter.ConversationHeadAdapter
        // Type 1 is the header entry whose count the welcome message raises; the wait covers the
        // backend count arriving after the list itself.
        waitTicking { head.data.any { it.type == 1 && it.messageCount == 1 } }
    }
}
