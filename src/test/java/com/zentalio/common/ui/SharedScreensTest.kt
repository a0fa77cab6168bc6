/*
 * Drives three shared screens with Robolectric against a backend started once for the class: the
 * city picker's two lists, the report screen's reason check and submission, and the web page's
 * loaded URL and JavaScript interface. The single-click guard's stored time is reset before each
 * test. tapRow lays a list out at a fixed size so row holders exist before it clicks. The city
 * test observes the selectCity event bus channel to receive the posted choice.
 */
package com.zentalio.common.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.TestApp
import com.zentalio.common.R
import com.zentalio.common.base.Session
import com.zentalio.common.bean.CityBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J39: the shared screens — city picker, report, web page with its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class SharedScreensTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @Before
    fun forgetLastTap() = Session.forgetLastTap()

    @After
    fun stopApp() {
        TestApp.stop()
    }

    /** Taps a row's clItem after the single-click interval has passed. */
    private fun tapRow(rv: RecyclerView, pos: Int) {
        // Moving the main looper clock on by a second puts the tap past the single-click interval
        // and also runs queued posts such as adapter updates.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Without a measure and layout the RecyclerView has no child views, so
        // findViewHolderForAdapterPosition would give null and the !! below would throw.
        rv.measure(spec(1080), spec(2400))
        rv.layout(0, 0, 1080, 2400)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.clItem).performClick()
    }

    /**
     * Casts every adapter item to CityBean, so both lists are assumed to hold CityBean rows.
     */
    private fun names(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as CityBean).name }

    @Test
    fun selectCityListsProvincesThenCitiesAndPostsTheChoice() {
        var chosen: CityBean? = null
        // observeForever has no lifecycle owner, so the observer still receives the post after the
        // activity starts finishing.
        LiveEventBus.get("selectCity", CityBean::class.java).observeForever { chosen = it }
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val provinces = activity.findViewById<RecyclerView>(R.id.recyclerViewProvince)
        val cities = activity.findViewById<RecyclerView>(R.id.recyclerViewCity)
        // The city list fills once loading ends, and before any tap it holds the cities of the
        // first province in the list.
        TestApp.waitFor { names(cities).isNotEmpty() }
        assertEquals(listOf("北京市", "上海市", "广东省", "浙江省", "四川省"), names(provinces))
        assertEquals(listOf("北京市"), names(cities))

        // Row 2 is the third province in the list asserted above, and tapping it replaces the city
        // list with that province's two cities.
        tapRow(provinces, 2)
        TestApp.waitFor { names(cities) == listOf("广州市", "深圳市") }
        // Row 1 is the second of those cities; the posted CityBean carries it with its province as
        // parentName, and the picker then finishes.
        tapRow(cities, 1)
        TestApp.waitFor { chosen != null }
        assertEquals("深圳市" to "广东省", chosen!!.name to chosen!!.parentName)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reportIsRefusedWithoutReasonThenSent() {
        // Logs in first so the report request is sent as a known user.
        Session.login("13900000391")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("type", 3).putExtra("detailsId", "100001").putExtra("name", "晚风")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val report = activity.findViewById<View>(R.id.tvReport)
        // No reason row is selected yet, so submitting only shows the refusal toast and the screen
        // stays open.
        report.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())

        // Row 3 selects a reason.
        tapRow(activity.findViewById(R.id.recyclerView), 3)
        // Moves the clock past the single-click interval since the row tap, so the second tvReport
        // click is not ignored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        report.performClick()
        TestApp.waitFor { activity.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webPageLoadsItsPathAndBridgeOpensProfile() {
        // The URL is the host system property plus an h5 path, and the WebView must load exactly
        // this string.
        val url = System.getProperty("quliaoba.host") + "h5/100042"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("KEY_WEBVIEW_PATH", url).putExtra("KEY_WEBVIEW_TITLE", "隐私政策")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The WebView is added at runtime as the first child of the container rather than found by
        // id.
        val web = activity.findViewById<FrameLayout>(R.id.flWebviewContain).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        (shadowOf(web).getJavascriptInterface("webShare") as WebViewActivity.JsInterface).toUserInfo("100001")
        // Calling toUserInfo on the interface registered as webShare starts the profile activity,
        // with the string id turned into an int userId extra.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.zentalio.home.ui.PersonalDetailsActivity", next.component?.className)
        assertEquals(100001, next.getIntExtra("userId", 0))
    }
}
