/*
 * Builds one process-wide Retrofit instance over an OkHttp client with a disk cache, a fixed
 * interceptor chain and Gson conversion, then creates service proxies from it. initRetrofit must
 * run before getService, which otherwise throws. The dynamic host interceptor reads
 * NetWorkConstants.HTTP_HOST on every request and swaps scheme, host and port. It falls back to
 * the unchanged request, and in the end to a built 503 JSON response, rather than throwing out of
 * the chain.
 */
package com.zentalio.common.network

import android.content.Context
import com.zentalio.common.ModuleApplication
import com.zentalio.common.network.cache.CacheInterceptor
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.utils.logd
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /**
     * Volatile pairs with the synchronized block in initRetrofit, so a client built on one thread
     * is seen by getService on any other thread.
     */
    @Volatile
    private var retrofit: Retrofit? = null
    /**
     * Resolved only when initRetrofit first needs the cache directory, so
     * ModuleApplication.instance must exist by then, not at object load.
     */
    private val context: Context by lazy {
        ModuleApplication.instance.applicationContext
    }

    // 动态 host 拦截器：若 HTTP_HOST 可用则替换请求的 scheme/host/port；不可用时使用原始请求
    private val dynamicHostInterceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        try {
            val originalUrl = originalRequest.url
            // HTTP_HOST is re-read per request, not captured at init, so later changes apply to
            // later calls; an unparsable or null value yields null here.
            var hostUrl = NetWorkConstants.HTTP_HOST?.trimEnd('/')?.toHttpUrlOrNull()
            logd(TAG, "hostUrl: $hostUrl")
            // Only an http or https host with a non-empty name triggers rewriting; anything else
            // goes to the else branch untouched.
            if (hostUrl != null && hostUrl.host.isNotEmpty() && (hostUrl.scheme == "http" || hostUrl.scheme == "https")) {
                logd(TAG, "hostUrl1: $hostUrl")
                // 安全构建 newUrl，任何异常/为null时不做替换，交给后续逻辑继续使用原始请求
                val newUrl = try {
                    // Path and query are kept. A request to host A on port 443 with HTTP_HOST set
                    // to http host B and no port goes to B on port 80, because HttpUrl fills in
                    // the scheme default.
                    originalUrl.newBuilder()
                        .scheme(hostUrl.scheme)
                        .host(hostUrl.host)
                        .port(hostUrl.port)
                        .build()
                } catch (e: Exception) {
                    logd(TAG, "build newUrl failed: ${e.message}")
                    null
                }

                // 尝试构建替换后的 request，任何异常/为null时使用原始请求
                val replacedRequest: Request = newUrl?.let {
                    try {
                        originalRequest.newBuilder().url(it).build()
                    } catch (e: Exception) {
                        logd(TAG, "build replacedRequest failed: ${e.message}")
                        null
                    }
                } ?: originalRequest

                // 尝试发起请求：先试替换后的，再试原始，都失败则返回 503 响应
                return@Interceptor try {
                    // On an exception the same chain is proceeded a second time with the original
                    // request before giving up.
                    chain.proceed(replacedRequest)
                } catch (e: Exception) {
                    logd(TAG, "proceed replacedRequest failed: ${e.message}")
                    try {
                        chain.proceed(originalRequest)
                    } catch (e: Exception) {
                        logd(TAG, "proceed originalRequest failed: ${e.message}")
                        // A 503 with this JSON body reaches Retrofit as an unsuccessful HTTP
                        // response instead of an I/O exception.
                        val errorBody = "{\"code\":-1,\"msg\":\"network_error\"}"
                            .toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        return@Interceptor Response.Builder()
                            .request(originalRequest)
                            .protocol(Protocol.HTTP_1_1)
                            .code(503)
                            .message(e.message ?: "Network Error")
                            .body(errorBody)
                            .build()
                    }
                }
            } else {
                logd(TAG, "hostUrl2: $hostUrl")
                // HTTP_HOST 无效或为 null，直接使用原始请求
                return@Interceptor chain.proceed(originalRequest)
            }
        } catch (e: Throwable) {
            // 兜底捕获任何不可预期的错误，避免在拦截器中直接崩溃
            logd(TAG, "dynamicHostInterceptor unexpected error: ${e.message}")
            // Catches failures from anywhere above, including proceed in the else branch, and
            // returns the same 503 shape.
            val errorBody = "{\"code\":-1,\"msg\":\"network_error\"}"
                .toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
            return@Interceptor Response.Builder()
                    .request(originalRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(503)
                    .message(e.message ?: "Network Error")
                    .body(errorBody)
                    .build()
            }
    }

    fun initRetrofit() {
        // First check skips locking once built; the second check inside the lock stops two racing
        // threads from building twice.
        if (retrofit == null) {
            synchronized(this) {
                if (retrofit == null) {
                    val cacheFile = File(context.cacheDir, "httpCache")
                    // 1024 * 1024 * 10 = 10,485,760 bytes, under cacheDir/httpCache.
                    val cache = Cache(cacheFile, 1024 * 1024 * 10)

                    // Interceptors run in the order added, so logging sees the host-rewritten
                    // request; callTimeout bounds the whole call, retries included.
                    val ok = OkHttpClient.Builder()
                        .callTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .followRedirects(true)
                        .cache(cache)
                        .addInterceptor(CacheInterceptor())
                        .addInterceptor(RequestHeaderInterceptor())
                        .addInterceptor(CommonInterceptor())
                        .addInterceptor(dynamicHostInterceptor)
                        .addInterceptor(
                                HttpLoggingInterceptor { message ->
                                    logd(TAG, "log: $message")
                                }
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS).build()

                    retrofit = Retrofit.Builder().baseUrl(NetWorkConstants.HTTP_HOST + "api/v1/")
                        .client(ok).addConverterFactory(GsonConverterFactory.create()).build()
                }
            }
        }
    }

    fun <T : Any> getService(serviceClass: Class<T>): T {
        // Reads the volatile field without locking; the result is null only if initRetrofit has
        // not completed.
        if (retrofit == null) {
            throw UninitializedPropertyAccessException("Retrofit必须初始化")
        }
        // A proxy is created on every call; nothing here caches it.
        return retrofit!!.create(serviceClass)
    }

}
