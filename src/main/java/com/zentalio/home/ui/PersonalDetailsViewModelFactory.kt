/*
 * Builds the Koin ViewModelProvider.Factory for a CommonViewModel on demand. Each invoke calls the
 * owner supplier afresh. It then hands that owner's store and state registry, together with the
 * optional qualifier and parameters, to pickFactory on the given scope.
 */
package com.zentalio.home.ui

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PersonalDetailsViewModelFactory(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

    /**
     * The opt-in is required because pickFactory is Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory = owner().run {
        // The third ViewModelParameter argument is passed as null. The nullable qualifier and
        // parameters supplier are forwarded unchanged.
        scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class, qualifier,
                null,
                parameters,
                storeOwner,
                stateRegistry
            )
        )
    }
}
