/*
 * Koin module that keeps one lazily proxied MessageApi as a singleton and builds a new
 * MessageViewModel on every request.
 */
package com.zentalio.message.di

import com.zentalio.common.network.config.LazyApiProxy
import com.zentalio.message.api.MessageApi
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.dsl.module

val moduleMessage = module {
    single { LazyApiProxy.create(MessageApi::class.java) }

    factory { MessageViewModel(get()) }
}
