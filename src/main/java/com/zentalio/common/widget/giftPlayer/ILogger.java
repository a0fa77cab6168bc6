/*
 * Receives the player's internal errors and its error and info log messages.
 */
package com.zentalio.common.widget.giftPlayer;

/**
 * 兼容播放器内部产生的log
 */
public interface ILogger {
    void postError(String name);

    void e(String tag, String message);

    void i(String tag, String message);
}
