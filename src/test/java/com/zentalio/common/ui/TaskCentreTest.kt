/*
 * Logs a seeded user in and sets a head portrait on that user's backend record, which finishes the
 * HeadPortraits task. It then opens the task centre and claims that task's reward from its row.
 * The test checks the row's receiveStatus before and after the claim, and that a SignPrizeDialog
 * is showing. The backend starts once for the class, and the app stops after each test.
 */
package com.zentalio.common.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentalio.TestApp
import com.zentalio.common.base.Session
import com.zentalio.common.widget.dialog.SignPrizeDialog
import com.zentalio.mine.R
import com.zentalio.mine.ui.adapter.TaskAdapter
import com.zentalio.mine.ui.task.TaskCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J34: the task centre lists the new-user tasks and claims a finished one's reward. */
@RunWith(RobolectricTestRunner::class)
class TaskCentreTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        TestApp.stop()
    }

    @Test
    fun finishedTaskRewardIsClaimed() {
        // Reset before any tap, so a click time left by an earlier test cannot block the claim
        // click.
        Session.forgetLastTap()
        val me = Session.login("13900000341")
        // Setting headPortrait on the record completes the HeadPortraits task before the screen
        // loads its list.
        TestApp.start().backend.set(me, Session.obj("headPortrait" to "oss/u/head.png"))
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerViewNew)
        val adapter = rv.adapter as TaskAdapter
        TestApp.waitFor { adapter.data.isNotEmpty() }
        val row = adapter.data.indexOfFirst { it.taskKey == "HeadPortraits" }
        // The row starts at receiveStatus 3; the claim must move the same adapter item to 1.
        assertEquals(3, adapter.data[row].receiveStatus)

        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        // A 2000-pixel square layout gives the list child views, so the row's holder exists before
        // its tvState is clicked.
        rv.measure(spec, spec)
        rv.layout(0, 0, 2000, 2000)
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tvState).performClick()
        // The claim is answered asynchronously, so the test waits until the latest dialog is the
        // prize dialog.
        TestApp.waitFor { ShadowDialog.getLatestDialog() is SignPrizeDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, adapter.data[row].receiveStatus)
    }
}
