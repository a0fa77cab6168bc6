/*
 * Wraps a srcId and a list of VivoDataBean records; srcType defaults to "APP" and pkgName to a
 * fixed package name.
 */
package com.zentalio.common.network

data class VivoOaidParams (val srcId:String
                       , val dataList:List<VivoDataBean>
                       , val srcType:String = "APP"
                       , val pkgName:String = "com.zentalio.quliaoba"){

    override fun toString(): String {
        return "VivoOaidParams(srcId=$srcId, dataList=$dataList, srcType=$srcType, pkgName=$pkgName)"
    }
}
