package com.zentalio.common.viewModel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.tencent.qcloud_file.OnProgressCallBack
import com.tencent.qcloud_file.OnTXCloudUpLoadCallBack
import com.tencent.qcloud_file.TecentQCloudUtils
import kotlinx.coroutines.launch

class CommonViewModel : BaseViewModel() {

    // 自定义腾讯云
    // 语音上传
    fun uploadVoice2(
        ctx: Context?, path: String, type: String,
        needLoading: Boolean, bucketType: Int
    ) {
        getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
        if (ctx == null) {
            return
        }
        // The first argument is fixed at 3 for voice, while the caller's type is only echoed back
        // as mediaType of the result.
        TecentQCloudUtils.initTencentQCloud(ctx).upLoadFile(3, path, object :
            OnTXCloudUpLoadCallBack {
            // A code of 0 means success, and info is then cast to a single TXCloudRequestInfo
            // whose key becomes objectKey.
            override fun onAchieve(strValue: String, code: Int, info: Any?) {
                if(code == 0) {
                    getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
                    //返回文件名称和文件类型
                    getSingleFileData().postValue(
                        QiNiuInfo(
                            objectKey = (info as TXCloudRequestInfo).key,
                            mediaType = type
                        )
                    )
                } else {
                    // On failure the upload message is shown as a toast and no file data is
                    // posted, so observers of the single-file data hear nothing.
                    showToast(strValue)
                    getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
                }
            }

            override fun onProgress(value: Long, value2: Long, info: Any?) {
            }
        }, bucketType)
    }

    /**
     * Defaults upload to type "2" and bucket 6 with loading shown.
     */
    fun uploadMultiple2(
        ctx: Activity? = null,
        paths: MutableList<String>,
        type: String = "2",
        needLoading: Boolean = true,
        bucketType: Int = 6,
        progressBack: OnProgressCallBack? = null
    ) {
        getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
        if (ctx == null) {
            return
        }
        // The string type is parsed with toInt, so a non-numeric value such as "a" throws
        // NumberFormatException before any upload starts.
        TecentQCloudUtils.initTencentQCloud(ctx).upLoadMultiFile(
            type.toInt(),
            paths,
            object : OnTXCloudUpLoadCallBack {
                override fun onAchieve(strValue: String, code: Int, info: Any?) {
                    // The loading overlay is cleared before the result is posted, on both the
                    // success and the failure branch, so observers see it end either way.
                    if (code == 0) {
                        getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
                        //返回图片名称和图片类型
                        val infoList = info as MutableList<TXCloudRequestInfo>
                        val resultList = mutableListOf<QiNiuInfo>()
                        infoList.forEach {
                            //key为error说明单个文件上传失败
                            if (it.key != "error") {
                                resultList.add(
                                    QiNiuInfo(
                                        objectKey = it.key,
                                        mediaType = it.type
                                    )
                                )
                            }
                        }
                        DemoLog.d("xxlfc","-- uploadMultiple2-- listResult: ${Gson().toJson(resultList)} ")
                        getMultipleFileData().postValue(resultList)
                    } else {
                        showToast(strValue)
                        getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
                    }
                }

                // Progress is forwarded as received; with no progressBack it is ignored.
                override fun onProgress(value: Long, value2: Long, info: Any?) {
                    progressBack?.onProgress(value, value2, info)
                }
            }, bucketType
        )
    }

    /**
     * Loading is set on, the response goes to the AV dial data, then loading is set off after
     * executeResp returns.
     */
    fun requestAVDial(type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp({ ApiUtil.getHttpService().requestAVDial(type) }, getAVDialData())
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 拨打语音/视频 C2C
     * @param destUserId Int
     * @param type Int
     * @param needLoading Boolean
     */
    fun requestAVDialC2C(destUserId: Int, type: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(
                { ApiUtil.getHttpService().requestAVDialC2C(destUserId, type) },
                getAVDialC2CData()
            )
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 获取聊天视频地址
     * @param destUserId Int
     * @param needLoading Boolean
     */
    fun getChatVideoUrl(destUserId: Int, needLoading: Boolean = true) {
        // Loading is only cleared in complete when needLoading is true, and the view's activity is
        // passed as context only in that case.
        viewModelScope.launch {
            ApiUtil.requestBlock(
                requestBlock = {
                    ApiUtil.getHttpService().getChatVideoUrl(destUserId.toString())
                },
                success = {
                    getChatVideoUrlData().postValue(Resource.success(it.data))
                }, failed = { content ->
                    getChatVideoUrlData().postValue(Resource.error(content.msg))
                },
                complete = {
                    if (!needLoading) return@requestBlock
                    getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
                },
                isToast = false,
                context = if(needLoading) getActivityFromView() else null
            )
        }
    }

    /**
     * 获取提现比例
     * @param needLoading Boolean
     */
    fun requestGetCashRatio(needLoading: Boolean = true) {
        viewModelScope.launch {
            ApiUtil.requestBlock(
                requestBlock = {
                    ApiUtil.getHttpService().requestGetCashRatio()
                },
                success = {
                    if (it.data != null) {
                        // The ratio is kept in shared state only when data is present; otherwise
                        // the previous value stays.
                        CommonUtils.ratio = it.data.ratio
                    }
                }, failed = { content ->
                    showToast(content.msg)
                    CommonUtils.logError(this::class.java.toString()+":"+CommonUtils.getCrash(content))
                },
                complete = {
                },
                isToast = false,
                context = if(needLoading) getActivityFromView() else null
            )
        }
    }

    /**
     * 视频/语音订单信息
     * @param roomID Int 房间号
     * @param needLoading Boolean
     */
    fun getAvOrderInfo(roomID: Int, needLoading: Boolean = true) {
        // The room number is passed as is, and the order info lands in the room info data.
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(
                { ApiUtil.getHttpService().getAvOrderInfo(roomID) },
                getRoomInfoData()
            )
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * 拨打语音/视频 C2C
     * @param destUserId Int
     * @param type Int
     * @param needLoading Boolean
     */
    fun requestAVDialC2C_VM2(destUserId: Int, type: Int, needLoading: Boolean = true) {
        // Same flow as requestAVDialC2C but through the VM2 endpoint, posting to its own data so
        // both observers stay apart.
        viewModelScope.launch {
            getLoadingLiveData().postValue(LoadingInfo(true, needLoading))
            executeResp(
                { ApiUtil.getHttpService().requestAVDialC2CVM2(destUserId, type) },
                getAVDialC2CData2()
            )
            getLoadingLiveData().postValue(LoadingInfo(false, needLoading))
        }
    }

}
