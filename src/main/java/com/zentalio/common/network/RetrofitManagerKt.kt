/*
 * Holds the log tag used by RetrofitManager; JvmName fixes the facade class name for Java callers.
 */
@file:JvmName("RetrofitManagerKt")

package com.zentalio.common.network

const val TAG = "RetrofitManager"
