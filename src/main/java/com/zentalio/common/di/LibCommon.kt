/*
 * Defines a Koin module with one shared CommonApi, which is injected into every CommonViewModel it
 * creates.
 */
package com.zentalio.common.di

import com.zentalio.common.api.CommonApi
import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val moduleCommon: Module = module {

    single<CommonApi> { LazyApiProxy.create(CommonApi::class.java) }

    // get() supplies the single CommonApi, and each request builds a new CommonViewModel.
    factory { CommonViewModel(get()) }

}
