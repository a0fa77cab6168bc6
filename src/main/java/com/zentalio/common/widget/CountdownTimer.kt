/*
 * Counts down on an RxJava interval and passes the remaining milliseconds to a listener on each
 * tick. Starting again disposes the previous run, stopping disposes the current one, and
 * isDisposed reports true before any start.
 */
package com.zentalio.common.widget

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountdownTimer {
    private var disposable: Disposable? = null

    /**
     * 启动倒计时
     * @param totalTime 总时间（毫秒）
     * @param interval 回调间隔（毫秒）
     * @param initialDelay 初始延迟（毫秒）
     * @param listener 回调
     */
    fun startCountdown(
        totalTime: Long,
        interval: Long,
        initialDelay: Long = 0,
        listener: (Long) -> Unit
    ) {
        disposable?.dispose()

        // Emits totalTime / interval + 1 values; e.g. 3000 and 1000 give 3000, 2000, 1000 and 0,
        // then completion calls listener(0) too. Ticks arrive on RxJava's computation scheduler.
        disposable = Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
            .take(totalTime / interval + 1)
            .map { totalTime - (it * interval) }
            .subscribe({ time ->
                listener(time)
            }, { error ->
                error.printStackTrace()
            }, {
                listener(0)
            })
    }

    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        disposable?.dispose()
    }

    /**
     * 检查倒计时是否已释放
     */
    fun isDisposed(): Boolean = disposable?.isDisposed ?: true
}
