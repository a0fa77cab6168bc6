/*
 * Implementers receive one string argument each time onNoData is called.
 */
package com.zentalio.common.callback

interface LoaddingNoDataListener {
    fun onNoData(string: String)
}
