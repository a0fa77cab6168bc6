/*
 * Builds the TUIKit configuration. getConfigs writes a fresh general config and a one-group custom
 * face config into the configs object that TUIKit holds, then returns that same object, so each
 * call replaces what was set before.
 */
package com.zentalio.common.helper

import com.zentalio.common.ModuleApplication
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.component.face.CustomFace
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs

/**
 * 描述：IM 基本参数设置
 */
class ConfigHelper {


    fun getConfigs():TUIKitConfigs {
        val generalConfig = GeneralConfig()
        // The cache directory is the application's internal files dir, so
        // ModuleApplication.instance has to be available before this runs.
        generalConfig.appCacheDir = ModuleApplication.instance.filesDir.path
        TUIKit.getConfigs().generalConfig = generalConfig
        TUIKit.getConfigs().customFaceConfig = initCustomFaceConfig()

        return TUIKit.getConfigs()
    }

    private fun initCustomFaceConfig(): CustomFaceConfig {
        val faceGroup = CustomFaceGroup()
        faceGroup.pageColumnCount = 4
        faceGroup.pageRowCount = 3
        faceGroup.faceGroupId = 1
        faceGroup.faceIconPath = "tcrlEmoji/icon_tcrl_emoji.png"
        faceGroup.faceIconName = "本地找爱"
        // Twelve faces fill exactly one page of 4 columns by 3 rows; their names run from
        // pic_biaoq1 through pic_biaoq12.
        for (i in 1..12) {
            val face = CustomFace()
            face.assetPath = "tcrlEmoji/pic_biaoq$i.png"
            face.faceName = "pic_biaoq$i"
            faceGroup.addCustomFace(face)
        }
        val config = CustomFaceConfig()
        config.addFaceGroup(faceGroup)
        return config
    }
}
