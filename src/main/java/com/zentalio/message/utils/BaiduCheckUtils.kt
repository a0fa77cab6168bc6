/*
 * Checks text against Baidu's text-censor service in two steps: it first fetches an OAuth access
 * token, then sends the text with that token and passes the parsed result to the caller's
 * callback. The view model's loading state is switched on before the first request and switched
 * off when the second request answers or when either request fails.
 */
package com.zentalio.message.utils

import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.BaiduCheckBean
import com.zentalio.common.bean.BaiduTokenBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.WebHaveHeadClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***** 百度敏感词检测*** */
class BaiduCheckUtils {

    //敏感词检测（用户）

    /***** 百度敏感词检测*** */
    fun baiduCheck(viewModel: BaseViewModel, text: String, callback: (BaiduCheckBean) -> Unit) {
        // postValue lets the later off-switch come from Retrofit's callback thread.
        viewModel.loadingLiveData.postValue(LoadingInfo(true, true))
        WebClient.getInstance()?.getBaiduToken("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
            ?.enqueue(object : Callback<BaiduTokenBean> {
                override fun onResponse(call: Call<BaiduTokenBean>, response: Response<BaiduTokenBean>) {

                    response.body()?.let { tokenBean ->
                        val token: String? = tokenBean.access_token
                        // The censor request is made only with a non-empty token, so a null or
                        // empty token ends the flow here.
                        if (!token.isNullOrEmpty()) {
                            val headMap: MutableMap<String, String> = mutableMapOf(
                                Pair("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                            )
                            // This call is nested in the token response, so it can start only
                            // after a token has arrived.
                            WebHaveHeadClient.getInstance()?.baiduCheck("https://aip.baidubce.com/rest/2.0/solution/v1/text_censor/v2/user_defined", headMap, tokenBean.access_token, text)
                                ?.enqueue(object : Callback<BaiduCheckBean> {
                                    override fun onResponse(call: Call<BaiduCheckBean>, response: Response<BaiduCheckBean>) {
                                        viewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                                        // The callback runs only when a body was parsed; on
                                        // failure it is never called.
                                        response.body()?.let(callback)
                                    }

                                    override fun onFailure(call: Call<BaiduCheckBean>, t: Throwable) {
                                        viewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                                    }
                                })
                        }
                    }
                }

                // A failed token request only clears loading and makes no second call.
                override fun onFailure(call: Call<BaiduTokenBean>, t: Throwable) {
                    viewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                }
            })


    }
}
