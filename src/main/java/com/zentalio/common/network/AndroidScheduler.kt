/*
 * Hands out RxJava's Android main-thread scheduler for delivering results on the UI thread.
 */
package com.zentalio.common.network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object AndroidScheduler {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
