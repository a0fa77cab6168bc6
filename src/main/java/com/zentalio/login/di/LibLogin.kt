/*
 * Koin module in which one LoginApi from LazyApiProxy is shared, while the factory builds a fresh
 * LoginViewModel with that API on every injection.
 */
package com.zentalio.login.di

import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.login.api.LoginApi
import com.zentalio.login.viewModel.LoginViewModel
import org.koin.dsl.module

val moduleLogin = module {
    single<LoginApi> {
        LazyApiProxy.create(LoginApi::class.java)
    }
    factory {
        LoginViewModel(get())
    }
}
