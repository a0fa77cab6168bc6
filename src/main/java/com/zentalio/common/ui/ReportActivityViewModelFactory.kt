/*
 * Builds the ViewModelProvider.Factory that Koin uses to create CommonViewModel for the report
 * screen. The owner is resolved only when invoke runs. Its store owner and saved-state registry
 * are passed to scope.pickFactory together with the optional qualifier and parameters. Calling
 * pickFactory requires the KoinInternalApi opt-in.
 */
package com.zentalio.common.ui

import androidx.lifecycle.ViewModelProvider

import com.zentalio.common.viewModel.CommonViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ReportActivityViewModelFactory(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelOwner = owner()
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parameters,
                viewModelOwner.storeOwner,
                viewModelOwner.stateRegistry
            )
        )
    }
}
