/*
 * Builds the ViewModelProvider.Factory that Koin uses for MineViewModel. On each call it resolves
 * the owner, then hands the qualifier, the parameters, and the owner's store and state registry to
 * the scope's pickFactory. The file opts in to KoinInternalApi because it calls these internal
 * Koin helpers directly.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zentalio.quliaoba

import androidx.lifecycle.ViewModelProvider
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MainActivitySpecialViewModelDefault2(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is obtained at the moment a factory is requested, not when this object is
        // constructed.
        val viewModelOwner = owner()
        return scope.pickFactory(
            ViewModelParameter(
                MineViewModel::class, qualifier, null, parameters,
                viewModelOwner.storeOwner, viewModelOwner.stateRegistry
            )
        )
    }
}
