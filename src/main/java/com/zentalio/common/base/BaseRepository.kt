package com.zentalio.common.base

import com.zentalio.common.network.RetrofitManager

/** Starts RetrofitManager so that subclasses can call RetrofitManager.getService right away. */
open class BaseRepository {
    init {
        RetrofitManager.initRetrofit()
    }
}
