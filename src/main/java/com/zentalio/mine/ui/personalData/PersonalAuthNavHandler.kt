/*
 * Navigates through ARouter to the personal authentication route only when the position is 2.
 */
package com.zentalio.mine.ui.personalData

import com.alibaba.android.arouter.launcher.ARouter

internal object PersonalAuthNavHandler : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 2) {
            ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
        }
    }
}
