/*
 * Result of a QQ or WeChat login: an isFirst value of 1 marks first use, and loginResp holds the
 * login data.
 */
package com.zentalio.login.bean

import com.zentalio.common.bean.LoginInfoBean

data class ThirdPartyInfo (
    /**
     * 是否第一次使用（0或1，1-代表第一次）
     */
    val isFirst: Int = 0,
    /**
     * 第三方平台用户ID
     */
    val thirdId: String ="",
    /**
     * 登录返回
     */
    val loginResp: LoginInfoBean
)
