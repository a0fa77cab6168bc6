package com.zentalio.dynamic.ui.publish

/**
 * One local picture or video shown in the publish grids; duration is in milliseconds.
 */
class TCVideoFileInfo {
    var filePath: String = ""
    var duration: Long = 0
    var isSelected: Boolean = false
}
