/*
 * Registers a Koin module that supplies one shared HomeApi and builds each HomeViewModel from it.
 */
package com.zentalio.home.di

import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.home.api.HomeApi
import com.zentalio.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleHome  = module {
    single<HomeApi> { LazyApiProxy.create(HomeApi::class.java) }
    // get() resolves the HomeApi singleton declared above.
    viewModel{ HomeViewModel(get()) }
}
