package com.zentalio.common.network.config

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * 本地 CookieJar 实现类
 *
 * 实现 OkHttp 的 CookieJar 接口，用于管理 HTTP 请求的 Cookie
 * 主要功能：
 * 1. 保存服务器返回的 Cookie
 * 2. 为请求加载适用的 Cookie
 * 3. 自动清理过期的 Cookie
 */
class LocalCookieJar : CookieJar {
    /** Cookie 缓存列表 */
    private val cache: MutableList<Cookie> = mutableListOf()

    /**
     * 为请求加载适用的 Cookie
     *
     * @param url 请求的 URL
     * @return 适用于该 URL 的 Cookie 列表
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // The expiry check runs before the URL match, so an expired cookie is never returned even
        // if it matches.
        val invalidCookies = mutableListOf<Cookie>()  // 无效的 Cookie（过期）
        val validCookies = mutableListOf<Cookie>()    // 有效的 Cookie

        cache.iterator().forEach {
            when {
                // Cookie 已过期，加入无效列表
                it.expiresAt < System.currentTimeMillis() -> {
                    invalidCookies.add(it)
                }
                // Cookie 适用于该 URL，加入有效列表
                it.matches(url) -> {
                    validCookies.add(it)
                }
            }
        }

        // 清理过期的 Cookie
        cache.removeAll(invalidCookies)

        // Cookies without an expiry get a far-future expiresAt from OkHttp, so they stay until the
        // jar is dropped.
        return validCookies
    }

    /**
     * 保存服务器返回的 Cookie
     *
     * @param url 请求的 URL
     * @param cookies 服务器返回的 Cookie 列表
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Cookies are appended, not replaced by name, so an older cookie with the same name stays
        // in the cache until it expires.
        cache.addAll(cookies)
    }
}
