/*
 * Builds, on demand, the Koin ViewModelProvider.Factory for MessageViewModel from the given scope.
 * Each invoke calls the owner provider, then hands that owner's store and state registry, with the
 * qualifier and optional parameter provider, to pickFactory inside a ViewModelParameter.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zentalio.quliaoba

import androidx.lifecycle.ViewModelProvider
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MessageViewModelFactory(
    private val ownerProvider: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Calling the provider here defers reading the owner until a factory is actually needed.
        val owner = ownerProvider()
        return scope.pickFactory(
            ViewModelParameter(
                MessageViewModel::class,
                qualifier,
                null,
                parametersProvider,
                owner.storeOwner,
                owner.stateRegistry
            )
        )
    }
}
