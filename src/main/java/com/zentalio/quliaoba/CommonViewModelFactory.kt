/*
 * Builds, on demand, the Koin ViewModelProvider.Factory for CommonViewModel from the given scope.
 * Each invoke first calls the owner provider, then packs that owner's store and state registry,
 * with the qualifier and optional parameter provider, into a ViewModelParameter that pickFactory
 * turns into a factory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zentalio.quliaoba

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactory(
    private val ownerProvider: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here rather than at construction, so the store is read only when a
        // factory is requested.
        val owner = ownerProvider()
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parametersProvider,
                owner.storeOwner,
                owner.stateRegistry
            )
        )
    }
}
