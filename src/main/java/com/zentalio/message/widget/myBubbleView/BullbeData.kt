/*
 * Holds three mutable, non-null strings, all required by the constructor, with no defaults.
 */
package com.zentalio.message.widget.myBubbleView

class BullbeData(var strImgUrl1: String, var strID: String, var s1: String)
