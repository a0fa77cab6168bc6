package com.zentalio

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.stubserver.StubServer
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper

/**
 * The backend stand-in for the tests, started once at the "quliaoba.host" address that the build
 * reserves on loopback and hands to the test JVM, so the app reads it from its start.
 */
object TestApp {
    private val server by lazy {
        StubServer().also { it.start(java.net.URL(System.getProperty("quliaoba.host")).port) }
    }

    fun start(): StubServer = server

    /** Robolectric makes a new MainApp for each test, which starts Koin and ARouter again. */
    fun stop() {
        stopKoin()
        ARouter.getInstance().destroy()
        // the single-click guard keeps its last time while Robolectric's clock starts again
        Class.forName("com.zentalio.common.utils.singleclick.ViewKt").getDeclaredField("lastSharedClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $seconds s" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
