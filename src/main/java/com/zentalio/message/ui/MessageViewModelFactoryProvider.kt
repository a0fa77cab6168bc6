/*
 * Produces the ViewModelProvider.Factory that creates MessageViewModel through Koin. Each call
 * resolves the owner lambda afresh and bundles the class, qualifier, parameter lambda, store owner
 * and state registry into a ViewModelParameter. Koin's pickFactory then chooses the factory within
 * the given scope.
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

class MessageViewModelFactoryProvider(private val owner: () -> ViewModelOwner ,
                                      private val qualifier: Qualifier? ,
                                      private val parameters: () -> ParametersHolder,
                                      private val scope : Scope) :()-> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.invoke()
        // parameters is passed on as a lambda and is not evaluated here.
        return scope.pickFactory(
            ViewModelParameter(
                MessageViewModel::class ,
            qualifier ,
            null ,
            parameters ,
                storeOwner.storeOwner ,
                storeOwner.stateRegistry
            )
        )
    }

}
