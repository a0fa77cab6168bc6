/*
 * Suspends on service.getRandom() with no parameters and returns its result unchanged.
 */
package com.zentalio.common.viewModel

suspend fun CommonViewModel.getRandomCall() = service.getRandom()
