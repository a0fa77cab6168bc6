/*
 * Delivers one GetUserDataAnalysisBean to the implementer through onAchieve.
 */
package com.zentalio.common.callback

import com.zentalio.common.bean.GetUserDataAnalysisBean

interface OnRequestAnalyzeInfoLimitCallBack {
    fun onAchieve(objInfo: GetUserDataAnalysisBean)
}
