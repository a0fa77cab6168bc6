/*
 * Lazily creates its own Retrofit ApiService, separate from WebClient's, for the
 * api.ads.heytapmobi.com base URL with Gson conversion, then reuses it.
 */
package com.zentalio.common.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *    描述: oppo 的数据回传
 */
object WebHaveHeadClient {

    private var service: ApiService? = null
    /**
     * Because the base URL ends in "/api/", relative ApiService paths resolve under that segment.
     */
    private const val BASE_URL = "https://api.ads.heytapmobi.com/api/"
    fun getInstance(): ApiService {
        if (service == null) {
            synchronized(ApiService::class.java) {
                if (service == null) {
                    service = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(ApiService::class.java)
                }
            }
        }
        return service!!
    }

    }
