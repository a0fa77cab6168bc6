/*
 * Provides a callback for the personal details screen that does nothing when invoked.
 */
package com.zentalio.home.ui

val PersonalDetailsRechargeCallback: () -> Unit = {}
