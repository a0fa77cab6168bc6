/*
 * Collects a name, ID card number and Alipay account, checks them in a fixed order, and on success
 * passes them to the face recognition screen. init() sets up the status bar, the toolbar and a
 * keyboard listener. click() copies the three fields into properties, shows a toast for the first
 * check that fails, and otherwise navigates on and finishes.
 */
package com.zentalio.mine.ui.personalData

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.IdCardUtils
import com.zentalio.common.utils.StringUtils
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalAuthenticationBinding

/**
 *<p>功能描述：个人认证
 */
@Route(path = "/mine/PersonalAuthenticationActivity")
class PersonalAuthenticationActivity : BaseActivity<ActivityPersonalAuthenticationBinding>() {
    /**
     * Each Next click overwrites these with the current field text before any check runs.
     */
    private var name: String = ""
    private var idCard: String = ""
    private var alipay: String = ""

    override fun getLayoutId(): Int = R.layout.activity_personal_authentication

    override fun init() {
        initImmersionBar()
        // The keyboard listener hides clBottom while the soft keyboard is showing and shows it
        // again when the keyboard closes.
        ImmersionBar.with(this).also { immersionBar ->
            mBinding?.toolbarLayout?.let {
                immersionBar.titleBar(it.clToolbar)
                it.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                it.tvTitle.text=getString(R.string.mine_personal_authentication_title)
            }
        }.setOnKeyboardListener { isPopup, keyboardHeight ->
            mBinding?.clBottom?.visibility = if (isPopup) View.GONE else View.VISIBLE
        }.init()
    }

    override fun initView() {
        mBinding?.activity = this

    }

    override fun click(view: View) {
        if (view ==mBinding?.tvNext) {         //下一步
            mBinding?.let {
                name = it.etName.text.toString()
                idCard = it.etIdCard.text.toString()
                alipay = it.etAlipay.text.toString()

                // Checks run top to bottom and only the first failure shows a toast. For example,
                // a valid name with an empty ID card gives the ID card hint, and nothing after it
                // is checked. A one-character name fails the format check.
                when {
                    name.isNullOrEmpty() ->showToast(getString(R.string.mine_personal_authentication_nickname_hint))
                    //姓名检验
                    name.length<=1||!StringUtils.isLegalName(name)->showToast("姓名格式不正确,请检查后重试!")
                    idCard.isNullOrEmpty() ->showToast(getString(R.string.mine_personal_authentication_id_card_hint))
                    //身份证验证
                    !IdCardUtils.isValidatedAllIdcard(idCard)->showToast("身份证格式不正确,请检查后重试!")
                    //18岁验证
                    !IdCardUtils.isAdult(idCard)->showToast("本应用适用于18+用户")
                    // The account is accepted if it is either a mobile number or an email.
                    alipay.isNullOrEmpty() ->showToast(getString(R.string.mine_personal_authentication_alipay_hint))
                    //支付宝验证
                    !StringUtils.isMobile(alipay)&&!StringUtils.isEmail(alipay)->showToast("支付宝账号格式不正确,请检查后重试!")
                    else -> {
                        //跳转到认证页
                        ARouter.getInstance().build("/mine/PersonalFaceRecognitionActivity")
                            .withString("name", name)
                            .withString("idCard", idCard)
                            .withString("alipay", alipay)
                            .navigation()
                        // Finishing removes this form, so going back from the next screen does not
                        // return here.
                        finish()
                    }
                }
            }
        }
    }
}
