/*
 * Starts the HTTP backend on a local port, then runs the app from SplashActivity under Robolectric
 * with native graphics, so views really draw. After three seconds of looper time, it prints the
 * activity and any activity it started, and dumps the texts of every shown window. It then draws
 * all shown windows into one bitmap and saves it as a PNG.
 */
package com.zentalio.quliaoba

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.zentalio.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): the backend stand-in on 127.0.0.1, then the app from its launcher under
 * Robolectric. Prints the activity shown and its visible texts and writes target/screen.png.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Asks for port 18080 and prints whatever port start returns.
        val port = StubServer().start(18080)
        println("backend stand-in on http://127.0.0.1:$port/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper by 3 seconds, so delayed work posted by the splash screen runs.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        println("activity: ${splash.javaClass.name}" + (next?.let { " -> started ${it.component?.className}" } ?: ""))
        // Every window still shown, including dialogs on top of the activity.
        val roots = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        for (root in roots) texts(root).forEach { println("  text: $it") }
        // The first shown window sets the size of the picture; the others are drawn onto it at
        // their own screen offsets.
        val screen = roots.first()
        val bmp = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
        // working directory.
        File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        // Also covers subclasses such as EditText and Button; blank texts are dropped.
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
