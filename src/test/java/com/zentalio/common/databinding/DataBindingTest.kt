/*
 * Checks the generated data-binding classes two ways: by inflating layouts through
 * DataBindingUtil, and through the binding a real activity creates. The toolbar test checks how
 * the layout's views map to fields and how the pending-binding flag behaves. The activity test
 * binds the screen as its variable and follows a click to its handler, and the last test checks
 * that an included layout gets its own binding.
 */
package com.zentalio.common.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zentalio.TestApp
import com.zentalio.common.R
import com.zentalio.login.ui.ELoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The generated bindings of the commit bound through DataBindingUtil and the app's mappers. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @After
    fun stopApp() {
        TestApp.stop()
    }

    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun toolbarLayoutMapsEveryView() {
        val b = DataBindingUtil.inflate<LayoutCommonToolbarBinding>(inflater, R.layout.layout_common_toolbar, null, false)
        assertTrue(b is LayoutCommonToolbarBindingImpl)
        // The layout's outermost view is exposed both as root and as the clToolbar field, so both
        // names give the same instance.
        assertSame(b.root, b.clToolbar)
        // Generated binding code clears the tags it used to find views, so a null tag shows the
        // view mapping ran.
        assertNull(b.clToolbar.tag)
        assertEquals(R.id.tvTitle, b.tvTitle.id)
        assertEquals(R.id.toolbarLine, b.toolbarLine.id)
        // A freshly inflated binding starts with work pending, and executePendingBindings is what
        // clears the flag.
        assertTrue(b.hasPendingBindings())
        b.executePendingBindings()
        assertFalse(b.hasPendingBindings())
    }

    @Test
    fun activityVariableWiresClicksToItsHandler() {
        val screen = Robolectric.buildActivity(ELoginActivity::class.java).setup().get()
        val b = screen.mBinding!!
        b.activity = screen
        b.executePendingBindings()
        assertFalse(b.hasPendingBindings())
        // Finishing the screen on this click shows the listener came from the activity variable
        // bound just above.
        b.tvOther.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun includedToolbarIsItsOwnBinding() {
        val b = DataBindingUtil.inflate<ActivityPhotoViewBinding>(inflater, R.layout.activity_photo_view, null, false)
        // The include becomes a nested binding object, and its root view takes the id given to the
        // include tag.
        assertTrue(b.toolbarLayout is LayoutCommonToolbarBindingImpl)
        assertEquals(R.id.toolbarLayout, b.toolbarLayout.root.id)
    }
}
