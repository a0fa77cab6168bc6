/*
 * Caches responses in memory only for URLs containing "/User/UserMsgDetailV3Equal"; all other
 * calls pass straight through. Each entry is keyed by an MD5 of the URL and body text. A stored
 * body is served for up to seven minutes unless the request body carries
 * "cacheControl":"no-cache". Every fresh non-empty body is stored, so a no-cache call also
 * refreshes the entry.
 */
package com.zentalio.common.network.cache

import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

/**
 *    描述: 控制缓存拦截器
 */
class CacheInterceptor : Interceptor {

    //缓存时间
    private val cacheDuration = TimeUnit.MINUTES.toMillis(7) // 7 分钟以内的缓存请求
    /**
     * Lives as long as this interceptor instance; entries are overwritten but never removed.
     */
    private val cache: MutableMap<String, CachedResponse> = mutableMapOf()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //判断接口是否一致
        if (request.url.toString().contains("/User/UserMsgDetailV3Equal")){
            val cacheKey = generateCacheKey(request)
            val cachedResponse = cache[cacheKey]

            //请求的参数带着 no-cache 时不读取缓存
            val shouldCache = shouldCacheRequest(request)

            println("CacheInterceptor-- 1  shouldCache: $shouldCache ")

            // A hit is rebuilt as a plain 200 OK over HTTP/1.1 with only the stored body and
            // content type, so the original status and headers are lost.
            return if (cachedResponse != null && isCacheValid(cachedResponse.timestamp) && shouldCache) {
                println("CacheInterceptor-- 1  读取缓存")
                val responseBody = ResponseBody.create(cachedResponse.contentType, cachedResponse.body)
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(responseBody)
                    .build()
            } else {
                println("CacheInterceptor-- 2  重新请求")
                val response = chain.proceed(request)
                // bytes() consumes the body, so the response is rebuilt from this array below for
                // the caller to read.
                val responseBody = response.body?.bytes() ?: byteArrayOf()
                // Empty bodies are not stored, but any non-empty body is, whatever the status
                // code.
                if (responseBody.isNotEmpty()) {
                    cache[cacheKey] = CachedResponse(responseBody, response.body?.contentType(), System.currentTimeMillis())
                }
                response.newBuilder()
                    .body(ResponseBody.create(response.body?.contentType(), responseBody))
                    .build()
            }

        }else{
            // 其他接口不缓存
            return chain.proceed(request)
        }

    }

    /**
     * A request without a body may always use the cache; the check is a plain substring search of
     * the serialized body.
     */
    private fun shouldCacheRequest(request: Request): Boolean {
        // 根据请求参数判断是否应该缓存请求
        val body = bodyToString(request.body ?: return true)
        // 这里只是检查参数中是否包含字段 "cacheControl" 的值为 "no-cache"
        return !body.contains("\"cacheControl\":\"no-cache\"")

    }

    private fun isCacheValid(timestamp: Long): Boolean {
            // Example: an entry stored at 1000 ms is valid at 421000 ms, which is exactly 420000
            // ms elapsed, and stale at 421001 ms.
            return System.currentTimeMillis() - timestamp <= cacheDuration
    }

    private fun generateCacheKey(request: Request): String {
        // 由请求URL和请求参数组合生成缓存 Key
        val url = request.url.toString()
        val body = request.body?.let { bodyToString(it) } ?: ""
        return md5("$url|$body")
    }

    /**
     * Returns "" if writing fails, which makes the key "url|" and lets the no-cache check pass.
     */
    private fun bodyToString(body: RequestBody): String {
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }


    }

    }
