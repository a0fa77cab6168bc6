package com.zentalio.dynamic.ui.details

/**
 * Empty callback for places that require an action but should do nothing.
 */
val NoOpAction = { }
