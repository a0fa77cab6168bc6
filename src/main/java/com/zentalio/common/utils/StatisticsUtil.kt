package com.zentalio.common.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

object StatisticsUtil {
    /**
     * 统计点击广告（空实现）
     * @param strID String
     * @param objJson JSONObject
     */
    fun uploadCLickCounts(
        strID: String,
        objJson: JSONObject
    ) {
    }

    /**
     * 统计点击广告细节（空实现）
     * @param objJson JSONObject
     */
    fun uploadCLickDetail(objJson: JSONObject) {
    }
    /**
     * 友盟统计广告
     * @param ctx Context
     * @param mapInfo MutableMap<String, Any>
     */
    fun umengEvent(
        ctx: Context,
        mapInfo: MutableMap<String, Any> = HashMap()
    ) {
        // The event id is fixed, so every call records under "msgAward"; only the map's attributes
        // vary.
        MobclickAgent.onEventObject(
            ctx,
            "msgAward",
            mapInfo
        )
    }
}
