/*
 * Builds a Koin ViewModelProvider.Factory for CommonViewModel. Each call resolves the owner
 * supplier, then passes the qualifier, the parameters supplier and the owner's store and state
 * registry to the scope's pickFactory.
 */
package com.zentalio.login.ui

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class CommonViewModelFactoryProvider(
	private val owner: () -> ViewModelOwner,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
	private val scope: Scope,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// The owner supplier runs on each invoke, so every factory uses the owner that is current
		// at that moment.
		val owner = owner()
		// The parameters supplier is handed over as is, without being called here.
		return scope.pickFactory(
			ViewModelParameter(
				CommonViewModel::class,
				qualifier,
				null,
				parameters,
				owner.storeOwner,
				owner.stateRegistry
			)
		)
	}

}
