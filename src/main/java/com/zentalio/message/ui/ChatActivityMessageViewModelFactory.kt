/*
 * Builds the Koin ViewModelProvider.Factory for MessageViewModel on demand. It passes the
 * qualifier, the parameters, and the owner's store and saved-state registry into
 * scope.pickFactory.
 */
package com.zentalio.message.ui

import androidx.lifecycle.ViewModelProvider
import com.zentalio.message.viewModel.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ChatActivityMessageViewModelFactory(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs only when invoke is called, so the store and registry are read at
        // that moment.
        val owner = owner()
        return scope.pickFactory(ViewModelParameter(
            MessageViewModel::class,
            qualifier,
            null,
            parameters,
            owner.storeOwner,
            owner.stateRegistry
        ))
    }
}
