/*
 * Holds an empty lambda for callers that need a recharge action that does nothing.
 */
package com.zentalio.dynamic.ui.details

val RechargeNoOpAction = {}
