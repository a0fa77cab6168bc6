/*
 * Gives fragments the same hook sequence as the activity base, but runs it in onViewCreated and
 * wraps the subclass layout inside base_fragment_layout's container. It adds lazyInit, which runs
 * once per view lifecycle on the first resume in which the fragment is not hidden, and the
 * isLoaded flag is reset in onDestroyView. The loading dialog is created only in onViewCreated,
 * while mContext is set earlier in onAttach.
 */
package com.zentalio.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.databinding.BaseFragmentLayoutBinding
import com.zentalio.common.utils.loge
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.widget.LoadingDialog

/**
 * Inside the class this constant is shadowed by the TAG property, so loge in onResume logs the
 * subclass name.
 */
private const val TAG = "BaseFragment"

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /**
     * True once lazyInit has run for the current view, and reset when the view is destroyed.
     */
    private var isLoaded :Boolean = false

    var mBinding: T? = null
    lateinit var mContext: Context
    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mBaseContainBinding: BaseFragmentLayoutBinding

    var pageIndex = 1

    var TAG: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBaseContainBinding = DataBindingUtil.inflate(inflater,R.layout.base_fragment_layout,container,false)
        // Both inflations pass attachToParent false because the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false)
        mBaseContainBinding.baseContainer.addView(mBinding?.root)
        // The wrapper's root is returned, so the view given to onViewCreated is the container, not
        // mBinding.root.
        return mBaseContainBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so mContext and TAG are ready before any hook runs.
        mContext = context
        TAG = this.javaClass.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling showLoading before this line would hit an uninitialized lateinit dialog.
        mLoadingDialog = LoadingDialog(view.context, false, "加载中")
        init()
        initView()
        initListener()
        initData()
        initViewModel()
    }




    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
        mBinding?.unbind()
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is hidden when it resumes skips lazyInit until a later onResume finds it
        // visible.
        if ((!isLoaded && !isHidden)){
            lazyInit()
            loge(TAG,"lazyInit:!!!!!!!")

            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets a recreated view run lazyInit again on its next visible resume.
        isLoaded = false
    }

    /**
     * 封装加载dialog：使用时调用即可
     *
     * @param isShow true 显示加载框，false 关闭加载框
     * @param content 显示文字，默认‘加载中’
     */
    fun showLoading(isShow: Boolean, content: String = "加载中") {
        if (isShow) {
            showLoading(content)
        } else {
            dismissLoading()
        }
    }


    private fun showLoading(content: String) {
        // Shows the dialog with the attached context, not with the view context it was built from.
        mLoadingDialog.showDialog(mContext, false, content)
    }

    private fun dismissLoading() {
        mLoadingDialog.dismissDialog()
    }

    abstract fun getLayoutId(): Int

    fun showToast(msg: String?) {
        ToastUtil.show(msg.toString())
    }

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
    open fun initImmersionBar(isDarkFont: Boolean, scrollLayout:Boolean) {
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

    /**
     * Empty by default, so subclasses override it to run work once per view after the first
     * visible resume.
     */
    open fun lazyInit(){

    }

    open fun click(view: View) {

    }



}
