/*
 * Robolectric tests covering three cases. First, accepting the splash consent dialog starts
 * EnhService with the from and componentStr extras, and running that service stores the component
 * string in SdkState. Second, init rejects a registered activity that is not declared, and starts
 * nothing. Third, values written through ConfigManager come back into AppConfig on reload.
 */
package com.sdk.plus

import android.app.Activity
import android.view.View
import com.sdk.plus.config.ConfigManager
import com.sdk.plus.core.AppConfig
import com.sdk.plus.state.SdkState
import com.sdk.plus.storage.SdkHelper
import com.zentalio.TestApp
import com.zentalio.quliaoba.InvokeActivity
import com.zentalio.quliaoba.R
import com.zentalio.quliaoba.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J40: the wake-up component set is registered and started after consent; its settings survive a reload. */
@RunWith(RobolectricTestRunner::class)
class WusManagerTest {
    /**
     * The backend starts once for the class, before the first test.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    /**
     * Koin and ARouter are reset after each test, because each test gets a fresh MainApp.
     */
    @After
    fun stopApp() {
        TestApp.stop()
    }

    @Test // J40
    fun consentRegistersComponentsAndStartsEnhService() {
        // setup runs the splash through create, start and resume, which shows the consent dialog.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Returns the earliest start recorded since the application was created.
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(EnhService::class.java.name, start.component?.className)
        assertEquals("user", start.getStringExtra("from"))
        // The three components, joined by "|".
        val components = "com.zentalio.quliaoba.MyProvider|com.sdk.plus.EnhService|com.zentalio.quliaoba.InvokeActivity"
        assertEquals(components, start.getStringExtra("componentStr"))
        // Delivers the captured intent with flags 0 and start id 1.
        Robolectric.buildService(EnhService::class.java, start).create().startCommand(0, 1)
        assertEquals(components, SdkState.componentStr)
    }

    /** An activity missing from the manifest is refused, so nothing is started. */
    class Undeclared : Activity()

    @Test
    fun initRefusesAnUndeclaredActivity() {
        val wus = WusManager.getInstance()
        wus.registerUserActivity(Undeclared::class.java)
        try {
            wus.init(RuntimeEnvironment.getApplication())
            error("init accepted an undeclared activity")
        } catch (e: ClassNotFoundException) {
            assertTrue(e.message!!.contains("userActivity"))
        } finally {
            // Puts the declared activity back so that later tests use the registered one.
            wus.registerUserActivity(InvokeActivity::class.java)
        }
        /**
         * null shows that init started no service.
         */
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun configChangesAreStoredAndReloaded() {
        SdkHelper.init(RuntimeEnvironment.getApplication())
        ConfigManager.get().apply { flag0 = true; number6 = 42; time4 = 60000L; text1 = "渠道-a" }.applyChanges()
        // Zeroing AppConfig first means the assertions can pass only through loadFromDb.
        AppConfig.flag0 = false; AppConfig.number6 = 0; AppConfig.time4 = 0L; AppConfig.text1 = ""
        ConfigManager.loadFromDb()
        assertTrue(AppConfig.flag0)
        assertEquals(42, AppConfig.number6)
        assertEquals(60000L, AppConfig.time4)
        assertEquals("渠道-a", AppConfig.text1)
        // A second round checks that false is stored as well, not just true.
        ConfigManager.get().apply { flag0 = false }.applyChanges()
        ConfigManager.loadFromDb()
        assertFalse(AppConfig.flag0)
    }
}
