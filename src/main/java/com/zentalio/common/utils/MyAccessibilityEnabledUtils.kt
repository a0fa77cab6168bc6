/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.zentalio.common.utils

object MyAccessibilityEnabledUtils{
}
