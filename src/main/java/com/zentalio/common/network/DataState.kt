/*
 * Request or screen states kept in BaseResp.dataState, which starts at STATE_DEFAULT.
 */
package com.zentalio.common.network

public enum class DataState {
    STATE_DEFAULT,              // 默认闲置状态
    STATE_CREATE, // 已创建
    STATE_LOADING, // 拉取数据中
    STATE_SUCCESS,
    STATE_COMPLETED, // 完成请求
    STATE_EMPTY, // 已刷新无数据
    STATE_FAILED,                // 请求失败
    STATE_ERROR,               // 请求错误
    STATE_NO_BEAN,
    STATE_NO_MONEY,
    STATE_GET_VERSION,
    STATE_USER_ERROR,
    STATE_UNKNOWN
}
