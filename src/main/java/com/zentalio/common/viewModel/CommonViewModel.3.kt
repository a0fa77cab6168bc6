package com.zentalio.common.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentalio.common.base.BaseViewModel
import com.zentalio.common.bean.CityBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.Result
import com.zentalio.common.bean.SayHiTaskBean
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.tencent.qcloud_file.OnProgressCallBack
import com.tencent.qcloud_file.OnTXCloudUpLoadCallBack
import com.tencent.qcloud_file.TecentQCloudUtils
import kotlinx.coroutines.launch

// This part of the class CommonViewModel holds the request launchers for random
// data, city lists, QiNiu tokens, TX cloud keys, complaints and the image upload
// helper. Members used here but declared in other parts:
//   val txKeyData: StateLiveData<TXCloudRequestInfo>
//   fun uploadVoice2(ctx: Context?, path: String, type: String, needLoading: Boolean, bucketType: Int)
//   fun uploadImage(path: String, type: String, needLoading: Boolean, ctx: Context?)
//   fun uploadVideo(path: String, type: String, needLoading: Boolean)
//   fun uploadVideo(path: String, type: String, needLoading: Boolean, progressHandler: ProgressListener)
//   fun uploadVoice(path: String, type: String, needLoading: Boolean)
class CommonViewModel : BaseViewModel() {

    val setRandomData = StateLiveData<Result>()
    val getRandomData = StateLiveData<SayHiTaskBean>()
    val cityListData = StateLiveData<List<CityBean>>()
    val qiNiuTokenData = StateLiveData<QiNiuInfo>()
    val singleFileData = MutableLiveData<QiNiuInfo>()
    fun SetRandom(isPush: Int, frequency: Int, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            // The loading state is posted as true before the request and false after it. It goes
            // through postValue, so this also works from a coroutine that is not on the main
            // thread.
            executeResp(
                { setRandomRequest(isPush, frequency) },
                setRandomData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    fun getRandom(needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { getRandomRequest() },
                getRandomData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

    /**
     * With the defaults, this asks for level 1 cities under parent id 100000.
     */
    fun requestGetBaseCityList(level: Int = 1, parentId: Int = 100000, needLoading: Boolean = true) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { baseCityListRequest(level, parentId) },
                cityListData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * needLoading defaults to false here, so fetching a token shows no loading indicator unless
     * the caller asks for one.
     */
    fun requestGetQiNiuToken(type: Int =1, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                { qiNiuTokenRequest(type) },
                qiNiuTokenData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }


    /**
     * Only toggles the loading state around a bare reference to txKeyData. No request is made
     * here, and the string argument is not used.
     */
    fun uploadTXCloudFile(string: String, needLoading: Boolean = false) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            txKeyData
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }
    /**
     * Starts the upload with Tencent cloud and reports the stored key through singleFileData. type
     * must parse as an Int, because toInt() throws on anything else. When ctx is null no upload
     * starts, yet the loading state has already been posted as true and is never cleared.
     */
    fun uploadImage2(ctx: Context? = null,path: String, type: String = "2", needLoading: Boolean = true, bucketType:Int = 6,progressBack:OnProgressCallBack? = null) {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            ctx?.let {
                TecentQCloudUtils.initTencentQCloud(ctx).upLoadFile(type.toInt(),path, object : OnTXCloudUpLoadCallBack {
                    override fun onAchieve(strValue: String, code: Int, info: Any?) {
                        if (code == 0){
                            loadingLiveData.postValue(LoadingInfo(false, needLoading))
                            // On success the callback's info is expected to be a
                            // TXCloudRequestInfo. Any other type makes this cast throw inside the
                            // callback.
                            val key = (info as TXCloudRequestInfo).key
                            val parseInt = type.toInt()
                            // The same type is posted twice: once as the raw string in typeName
                            // and once as the parsed number in type. For example, with the default
                            // "2" that gives typeName "2" and type 2.
                            singleFileData.postValue(QiNiuInfo(key = key, typeName = type, type = parseInt))
                        }else{
                            // On a non-zero code, strValue is shown to the user and the loading
                            // state is cleared. singleFileData is not posted, so observers see no
                            // result for this upload.
                            showToast(strValue)
                            loadingLiveData.postValue(LoadingInfo(false, needLoading))
                        }
                    }
                    // Progress is passed straight through to the optional listener. Nothing here
                    // scales or checks the two values.
                    override fun onProgress(value: Long, value2: Long, info: Any?) {
                        progressBack?.onProgress(value,value2,info)
                    }
                },bucketType)
            }
    }

     val complaintsData = StateLiveData<Result>()

    fun requestComplaints(
        destUserId: Int,
        nickName: String = "",
        mobile: String? = null,
        type: Int,
        busId: String,
        busTitle: String,
        content: String,
        imageUrl: String = "",
        needLoading: Boolean = false
    ) {
        viewModelScope.launch {
            loadingLiveData.postValue(LoadingInfo(true, needLoading))
            executeResp(
                {
                    complaintsRequest(
                        destUserId, nickName, mobile,
                        type, busId, busTitle, content, imageUrl
                    )
                },
                complaintsData
            )
            loadingLiveData.postValue(LoadingInfo(false, needLoading))
        }
    }

}
