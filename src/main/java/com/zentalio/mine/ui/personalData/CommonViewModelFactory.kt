/*
 * Produces, on each call, a ViewModelProvider.Factory for CommonViewModel. It asks ownerFactory
 * for the current owner, then hands Koin's pickFactory a ViewModelParameter built from the
 * qualifier, the optional parameters, the owner's store and its state registry, with no initial
 * saved state.
 */
package com.zentalio.mine.ui.personalData

import androidx.lifecycle.ViewModelProvider

import com.zentalio.common.viewModel.CommonViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactory(private val ownerFactory:()->ViewModelOwner,private val qualifier:Qualifier?,private val parametersDefinition:(()->ParametersHolder)?,private val scope:Scope):()->ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is fetched inside invoke, not in the constructor, so each factory request
        // reads it afresh.
        val owner = ownerFactory.invoke()
        return scope.pickFactory(
                ViewModelParameter(
                    CommonViewModel::class,
                    qualifier,
                    null,
                    parametersDefinition,
                    owner.storeOwner,
                    owner.stateRegistry
                )
            )
    }
}
