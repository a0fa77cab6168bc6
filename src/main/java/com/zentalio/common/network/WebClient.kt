/*
 * Lazily creates one Retrofit ApiService for the restapi.amap.com base URL, with Gson conversion,
 * and returns it on every call.
 */
package com.zentalio.common.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *    描述: 去高德 字放地址
 */
object WebClient {

    private var service: ApiService? = null
    private const val BASE_URL = "https://restapi.amap.com/"
    fun getInstance(): ApiService {
        if (service == null) {
            // Locks on ApiService's class, which WebHaveHeadClient also uses; the inner recheck
            // stops a waiting thread from building a second service.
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
