/*
 * Sealed outcome: either non-null success data or the exception caught.
 */
package com.zentalio.common.network

sealed class ResState<out T : Any>{
    data class Success<out T : Any>(val data: T) : ResState<T>()
    data class Error(val exception: Exception) : ResState<Nothing>()
}
