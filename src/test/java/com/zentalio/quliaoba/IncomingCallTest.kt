package com.zentalio.quliaoba

import android.Manifest
import com.tencent.imsdk.v2.IMServer
import com.tencent.liteav.login.UserModel
import com.zentalio.TestApp
import com.zentalio.common.utils.Constents
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.message.ui.call.CallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/** J6: a call invitation sent over IM (the TRTC stand-in's av_call signal) reaches the main shell. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        Constents.isShow = false
        IMServer.reset()
        TestApp.stop()
    }

    /** The IM signalling payload of an invitation from PEER, as the TRTC stand-in sends it. */
    private fun invite(to: Int, id: String, callType: Int, room: Int) =
        """{"businessID":1,"inviteID":"$id","inviter":"$PEER","actionType":1,"inviteeList":["$to"],"timeout":30,""" +
            """"data":"{\"version\":4,\"businessID\":\"av_call\",\"call_type\":$callType,\"room_id\":$room}"}"""

    private fun startedActivities() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    @Test // J6
    fun imCallInvitationOpensCallActivity() {
        val me = loginAs("13800000005")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        startedActivities()
        IMServer.receiveCustom(PEER, invite(me.userId, "inv-1", 2, 4321))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val call = startedActivities().single { it.component?.className == CallActivity::class.java.name }
        assertEquals(2, call.getIntExtra("type", 0))
        assertEquals(4321, call.getIntExtra("CallRoomID", 0))
        assertEquals(PEER, (call.getSerializableExtra("result") as UserModel).userId)
    }

    @Test
    fun invitationWithoutCameraAndMicPermissionAsksForThem() {
        val me = loginAs("13800000005")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        startedActivities()
        IMServer.receiveCustom(PEER, invite(me.userId, "inv-2", 1, 99))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(ShadowDialog.getLatestDialog() is OpenPermissionDialog)
        assertNull(startedActivities().firstOrNull { it.component?.className == CallActivity::class.java.name })
    }

}
