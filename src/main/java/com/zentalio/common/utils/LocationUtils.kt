/*
 * Holds one process-wide location client and its options in top-level variables. initAMapLocation
 * must run first; startLocation and stopLocation then drive the client, and destroyLocation
 * releases it. Before init or after destroy, each of those three calls does nothing.
 */
package com.zentalio.common.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.zentalio.common.ModuleApplication

var locationClient: AMapLocationClient? = null
var locationOption: AMapLocationClientOption? = null

/**
 * 默认的定位参数
 */
fun getDefaultOption(): AMapLocationClientOption {
    val mOption = AMapLocationClientOption()
    mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//可选，设置定位模式
    mOption.isGpsFirst = false//可选，设置是否gps优先
    mOption.httpTimeOut = 30000//可选，设置网络请求超时时间
    mOption.interval = 2000//可选，设置定位间隔
    mOption.isNeedAddress = true//可选，设置是否返回逆地理地址信息
    mOption.isOnceLocation = true//可选，设置是否单次定位
    mOption.isOnceLocationLatest = false//可选，设置是否等待wifi刷新
    // This is a static call, so the protocol setting applies to every option object, not only to
    // mOption.
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)//可选， 设置网络请求的协议
    mOption.isSensorEnable = false//可选，设置是否使用传感器
    mOption.isWifiScan = true //可选，设置是否开启wifi扫描
    mOption.isLocationCacheEnable = true //可选，设置是否使用缓存定位
    mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT//可选，设置逆地理信息的语言
    return mOption
}

@Throws(Exception::class)
fun initAMapLocation(context: Context) {
    //动态设置隐私合规
    AMapLocationClient.updatePrivacyAgree(context, true)
    AMapLocationClient.updatePrivacyShow(context, true, true)
    // The client is built from the application instance; the passed context reaches only the
    // privacy calls above.
    locationClient = AMapLocationClient(ModuleApplication.instance)
    locationOption = getDefaultOption()
    locationClient?.setLocationOption(locationOption)
}

fun startLocation() {
    locationClient?.startLocation()
}

fun stopLocation() {
    locationClient?.stopLocation()
}

fun destroyLocation() {
    // The block runs only if a client exists; clearing both variables lets a later
    // initAMapLocation start fresh.
    locationClient?.run {
        onDestroy()
        locationOption = null
        locationClient = null
    }
}
