/*
 * Coordinates stored as strings, so any numeric use needs parsing first.
 */
package com.zentalio.common.bean

data class Point(val x: String, val y: String)
