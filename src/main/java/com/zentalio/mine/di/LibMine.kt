/*
 * Declares Koin bindings: one shared MineApi proxy, and a new MineViewModel for each injection.
 */
package com.zentalio.mine.di

import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.mine.api.MineApi
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.dsl.module

val moduleMine = module {
    single { LazyApiProxy.create(MineApi::class.java) }
    factory { MineViewModel(get()) }
}
