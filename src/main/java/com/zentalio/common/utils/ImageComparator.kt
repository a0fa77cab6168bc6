package com.zentalio.common.utils

import com.zentalio.common.utils.qiNiu.QiNiuInfo

/** Orders uploaded files by their picture index (position). */
class ImageComparator : Comparator<QiNiuInfo> {
    override fun compare(a: QiNiuInfo, b: QiNiuInfo): Int = a.position.compareTo(b.position)
}
