/*
 * Forwards destUserId to service.getChatVideoUrl after converting the Int ID to a string.
 */
package com.zentalio.common.viewModel

suspend fun CommonViewModel.getChatVideoUrlCall(destUserId : Int) = service.getChatVideoUrl(destUserId.toString())
