/*
 * Reports upload progress for a key and type; position defaults to -1.
 */
package com.zentalio.common.utils.qiNiu

interface ProgressListener {
    fun progress(key: String, position: Int = -1, percent: Double, type: String)
}
