/*
 * Gives activities a common base: onCreate inflates the data-binding layout from getLayoutId, then
 * runs init, initView, initListener, initData and initViewModel in that order. Each instance is
 * added to ActivityPageManager on create and removed on destroy, when the loading dialog is also
 * dismissed and the binding unbound. Touch dispatch hides the soft keyboard when a press lands
 * outside the focused EditText, unless needHideSoftInput returns false. Helpers cover loading,
 * toasts, the status bar, the keyboard, click throttling and a task-completion dialog.
 */
package com.zentalio.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.helper.xxySecretary.CustomXxySecretaryMessage
import com.zentalio.common.network.RequestUtils
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.ClickUtil
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.widget.LoadingDialog
import com.zentalio.common.widget.dialog.CompleteTaskDialog

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set by DataBindingUtil.setContentView in onCreate and unbound in onDestroy.
     */
    var mBinding: T? = null
    lateinit var mContext: Context
    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Starts at 1 and is not read or changed anywhere in this class.
     */
    var pageIndex = 1

    /**
     * Empty until onCreate sets it to the simple name of the concrete subclass.
     */
    var TAG: String = ""
    lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityPageManager.getInstance().addActivity(this)
        // The dialog is created before the hooks run, so subclass init code can already call
        // showLoading.
        mLoadingDialog = LoadingDialog(this, false, "加载中")
        mContext = this
        TAG = this.javaClass.simpleName
        // Must run before the hooks so that mBinding is non-null inside them.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Keyboard helpers and dispatchTouchEvent read this lateinit field, so it is set before
        // any hook can touch the view.
        inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Fixed hook order: init is abstract and runs first, and every later hook can rely on the
        // binding and the dialog already existing.
        init()
        initView()
        initListener()
        initData()
        initViewModel()
    }


    override fun onDestroy() {
        super.onDestroy()
        ActivityPageManager.getInstance().removeActivity(this)
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        dismissLoading()
        mBinding?.unbind()
    }

    /**
     * 封装加载dialog：使用时调用即可
     *
     * @param isShow true 显示加载框，false 关闭加载框
     * @param content 显示文字，默认‘加载中’
     */
    fun showLoading(isShow: Boolean, content: String = "加载中") {
        // The public overload only chooses between the two private helpers, and each of them works
        // on the single mLoadingDialog.
        if (isShow) {
            showLoading(content)
        } else {
            dismissLoading()
        }
    }

    private fun showLoading(content: String) {
        mLoadingDialog.showDialog(this, false, content)
    }

    private fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    abstract fun getLayoutId(): Int

    /**
     * The three overloads differ only in arguments: this one fixes both keyboardEnable and the
     * dark status-bar font to true.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
    }

    open fun initImmersionBar(isDarkFont: Boolean) {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(isDarkFont)
            .init()
    }

    open fun initImmersionBar(isDarkFont: Boolean, scrollLayout: Boolean) {
        ImmersionBar.with(this)
            .keyboardEnable(scrollLayout)
            .statusBarDarkFont(isDarkFont)
            .init()
    }

    abstract fun init()

    open fun initData() {
    }

    open fun initListener() {
    }

    open fun initView() {
    }

    open fun initViewModel() {
    }

    open fun click(view: View) {

    }

    fun showToast(msg: String?) {
        // A null msg still shows a toast, because Kotlin's toString on a null reference gives the
        // text "null".
        ToastUtil.show(msg.toString())
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so it still uses whatever view holds focus at that moment.
        hideSoftKeyBoard()
    }

    open fun hideSoftKeyBoard() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                0
            )
        }
    }

    open fun showSoftKeyBoard() {
        if (this.currentFocus != null) {
            inputMethodManager.showSoftInput(
                this.currentFocus,
                0
            )
        }
    }

    open fun showCompleteTaskDialog(
        activity: Activity,
        message: CustomXxySecretaryMessage,
        canDrawOverlays: Boolean
    ) {
        // Showing a dialog on a finishing or destroyed activity would fail, so nothing is shown
        // then, and other errors from construction or show are only printed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                CompleteTaskDialog(activity, message, canDrawOverlays) {
                    // The lambda asks RequestUtils to finish the task named by message.taskKey,
                    // and CompleteTaskDialog decides when to invoke it.
                    RequestUtils.finishTask(message.taskKey, activity)
                }.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (needHideSoftInput()) {
            // Only ACTION_DOWN checks whether the keyboard should close; move and up events go to
            // the branch below.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isShouldHideInput(v, ev)) {
                    val imm = inputMethodManager
                    // v cannot be null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
                return super.dispatchTouchEvent(ev)
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            return if (window.superDispatchTouchEvent(ev)) {
                // This repeats what Activity.dispatchTouchEvent does for events other than
                // ACTION_DOWN: window first, then onTouchEvent.
                true
            } else onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Example: an EditText at window position (100,200), 300 wide and 50 tall, spans x 100 to 400
     * and y 200 to 250, so a touch at (150,300) returns true. The comparisons are strict, so a
     * touch exactly on the border also counts as outside.
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Subclasses return false to send every touch through the default dispatch with no keyboard
     * handling.
     */
    open fun needHideSoftInput(): Boolean {
        return true
    }


    /**
     * 是否可以点击，防重复点击
     */
    protected open fun canClick(): Boolean {
        // Throttling is delegated entirely to the shared ClickUtil.canClick, so all screens share
        // one throttle state.
        return ClickUtil.canClick()
    }
}
