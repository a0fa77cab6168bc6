/*
 * Logs in a fresh user whose only unread system message is the welcome message, opens the message
 * list and clicks the first item. It then checks three effects: the item turns read, the backend's
 * unread count drops to 0, and MessageDetailsActivity starts and shows that item's content.
 * unreadCount asks the backend directly, so it checks the server side independently of the screen.
 */
package com.zentalio.message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentalio.TestApp
import com.zentalio.common.utils.SpUtils
import com.zentalio.message.bean.MyMessageBean
import com.zentalio.message.ui.MessageActivity
import com.zentalio.message.ui.MessageDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J23: system messages (Message/GetMyMsg), opening one marks it read (Message/ReadMess) and shows its text. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() { TestApp.start() }
    }

    @After
    fun stopApp() { TestApp.stop() }

    /**
     * Reads messageCount from the Message/QueryMsgCount answer, authorised with the token msgLogin
     * stored; a missing result field makes the Gson accessors throw.
     */
    private fun unreadCount(userId: Int): Int {
        val p = JsonObject().apply { addProperty("userId", userId) }
        val answer = TestApp.start().backend.call("Message/QueryMsgCount", p, SpUtils.getString("token"), null)
        return JsonParser.parseString(answer).asJsonObject["result"].asJsonObject["messageCount"].asInt
    }

    @Test
    fun openingASystemMessageReadsItAndShowsDetails() { // J23
        val me = msgLogin("13800000006")
        // Before anything is opened, the welcome message is the only unread one.
        assertEquals(1, unreadCount(me.userId))
        val list = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as BaseQuickAdapter<MyMessageBean, *>
        waitTicking { adapter.data.any { it.title == "欢迎加入" } }
        // The view holder exists only after the RecyclerView has been laid out on the looper,
        // which waitTicking drives.
        waitTicking { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.clItem).performClick()
        // isRead changes only after the Message/ReadMess answer arrives, so the backend check
        // below must come after this wait.
        waitTicking { adapter.data[0].isRead == 1 }
        assertEquals(0, unreadCount(me.userId))

        // Taken from the application rather than from the list activity, then replayed with the
        // same Intent so the details page receives the same extras.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessageDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(MessageDetailsActivity::class.java, next).setup().get()
        assertEquals(adapter.data[0].content, details.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
