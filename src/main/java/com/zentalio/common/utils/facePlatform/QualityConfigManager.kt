package com.zentalio.common.utils.facePlatform

import android.content.Context
import com.google.gson.Gson

/** Face quality thresholds per level, read from the asset quality_config.json (a JSON array of QualityConfig). */
class QualityConfigManager private constructor() {
    var config: QualityConfig? = null
        private set

    /** Picks entry qualityLevel of the asset; config stays null when the file is missing or unreadable. */
    fun readQualityFile(context: Context, qualityLevel: Int) {
        config = try {
            val text = context.assets.open("quality_config.json").bufferedReader().use { it.readText() }
            Gson().fromJson(text, Array<QualityConfig>::class.java).getOrNull(qualityLevel)
        } catch (e: Exception) {
            null
        }
    }

    class QualityConfig(
        val blur: Float, val minIllum: Float, val maxIllum: Float,
        val leftEyeOcclusion: Float, val rightEyeOcclusion: Float, val noseOcclusion: Float,
        val mouseOcclusion: Float, val leftContourOcclusion: Float, val rightContourOcclusion: Float,
        val chinOcclusion: Float, val pitch: Int, val yaw: Int, val roll: Int
    )

    companion object {
        private val manager = QualityConfigManager()
        fun getInstance(): QualityConfigManager = manager
    }
}
