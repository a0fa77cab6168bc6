/*
 * Koin module: one DynamicApi built through LazyApiProxy is shared, and each injection gets a new
 * DynamicViewModel.
 */
package com.zentalio.dynamic.di

import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.dynamic.api.DynamicApi
import com.zentalio.dynamic.viewModel.DynamicViewModel
import org.koin.dsl.module

val moduleDynamic = module {
    single<DynamicApi> { LazyApiProxy.create(DynamicApi::class.java) }
    factory { DynamicViewModel(get()) }
}
