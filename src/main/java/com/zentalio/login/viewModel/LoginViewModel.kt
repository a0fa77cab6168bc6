/*
 * Drives the login screens. Each request method starts a coroutine in viewModelScope, wraps its
 * arguments in RequestParams, and hands a LoginApi call to the inherited executeResp, which routes
 * the reply into one of the StateLiveData fields. Around every call it posts a LoadingInfo with
 * true before and false after, both carrying the caller's needLoading flag. Once a LoginInfoBean
 * is in hand, setLoginInfo stores it through SpUtils and then signs the user into TUIKit, and the
 * result of that sign-in arrives on lgoinImData.
 */
package com.zentalio.login.viewModel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LoginInfoBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.MyInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.login.api.LoginApi
import com.zentalio.login.bean.ThirdPartyInfo
import com.zentalio.login.bean.UpdateUserBean
import com.zentalio.login.params.BindAccountParams
import com.zentalio.login.params.LoginParams
import com.zentalio.login.params.LoginTokenVerifyParams
import com.zentalio.login.params.ThirdPartyParams
import com.zentalio.login.params.UpdateRegisterInfoParams
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import kotlinx.coroutines.launch

class LoginViewModel(private val service: LoginApi) : BaseViewModel() {

    /**
     * loginLiveData receives results from requestLogin, requestLoginTokenVerify and
     * requestBindAccount, so an observer sees the latest reply without knowing which of the three
     * calls produced it.
     */
    val loginLiveData = StateLiveData<LoginInfoBean>()
    val thirdPartyData = StateLiveData<ThirdPartyInfo>()
    val myInfoData = StateLiveData<MyInfoBean>()
    val randomNickName = StateLiveData<DataBean>()
    val updateUserData = StateLiveData<UpdateUserBean>()
    val lgoinImData = StateLiveData<String>()

    fun requestLogin(
        mobile: String, code: String,
        invitationCode: String? = "",
        needLoading: Boolean = true
    ) {
        // The lambda is passed to executeResp without being called, so the service request runs
        // wherever executeResp invokes it. The false LoadingInfo is posted only after executeResp
        // has returned.
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { service.requestLogin(RequestParams(LoginParams(mobile, code, invitationCode)))!! },
                loginLiveData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestLoginTokenVerify(
        loginToken: String,
        gyuid: String,
        invitationCode: String,
        needLoading: Boolean = true
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // The token, gyuid and invitation code are packed into one
                    // LoginTokenVerifyParams. The answer goes to loginLiveData, the same sink that
                    // requestLogin uses.
                    service.requestTenTokenVerify(
                        RequestParams(
                            LoginTokenVerifyParams(
                                loginToken,
                                gyuid
                            , invitationCode)
                        )
                    )!!
                }, loginLiveData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestWeChatLogin(openId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { service.requestWeChatLogin(RequestParams(ThirdPartyParams(openId)))!! },
                thirdPartyData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * This follows the same flow as requestWeChatLogin but calls the QQ endpoint. Both write to
     * thirdPartyData, so observers hold whichever reply is posted last.
     */
    fun requestQqLogin(openId: String, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { service.requestQqLogin(RequestParams(ThirdPartyParams(openId)))!! },
                thirdPartyData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestBindAccount(params: BindAccountParams, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The bind result is typed as a LoginInfoBean, so it is delivered through
            // loginLiveData like the direct logins.
            executeResp({ service.requestBindAccount(RequestParams(params))!! }, loginLiveData)
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetMyInfo(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // loginInfo.userId is read only when executeResp invokes this lambda, not when
                    // requestGetMyInfo is called. It therefore reflects whatever login is stored
                    // at that moment.
                    service.requestGetMyInfo(
                        RequestParams(
                            MyInfoParams(
                                loginInfo.userId
                            )
                        )
                    )!!
                }, myInfoData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun requestGetNewRanNickName(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    // BaseParams carries no fields from the caller. It is wrapped in RequestParams
                    // only so this request has the same shape as the others.
                    service.requestGetNewRanNickName(
                        RequestParams(
                            BaseParams()
                        )
                    )!!
                }, randomNickName
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    fun requestUpdateRegisterInfo(params: UpdateRegisterInfoParams, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { service.requestUpdateRegisterInfo(RequestParams(params))!! },
                updateUserData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * A null info is ignored: nothing is written and no IM login starts. Otherwise token,
     * imLoginSign, status and userId are each stored under their own key, and the whole bean is
     * also stored as Gson JSON under loginInfo. After that, logInfo is cleared and the IM login
     * begins.
     */
    fun setLoginInfo(info: LoginInfoBean?) {
        if (info != null) {
            SpUtils.put("token", info.token)
            SpUtils.put("imLoginSign", info.imLoginSign)
            SpUtils.put("status", info.status)
            SpUtils.put("userId", info.userId)
            SpUtils.put("loginInfo", Gson().toJson(info))
            logInfo = null

            // A missing imLoginSign becomes an empty string, so TUIKit.login still receives a
            // non-null signature. userId is sent in its string form, so 1024 becomes "1024".
            loginIm(info.userId.toString(), info.imLoginSign ?: "", info.token)
        }
    }

    private fun loginIm(userid: String, userSig: String, token: String?) {
        loadingLiveData.postValue(LoadingInfo(true, true))
        // onSuccess and onError both post the same empty BaseResp. Observers of lgoinImData
        // therefore learn only that the IM login attempt has finished, not whether it succeeded.
        TUIKit.login(userid, userSig, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                lgoinImData.postValue(BaseResp())
            }

            override fun onError(module: String, code: Int, desc: String) {
                lgoinImData.postValue(BaseResp())
            }
        })
    }
}
