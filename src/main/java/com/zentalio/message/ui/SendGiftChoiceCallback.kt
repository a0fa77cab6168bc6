/*
 * Sends the gift via the activity only when the choice is 2; other values are ignored.
 */
package com.zentalio.message.ui

private class SendGiftChoiceCallback(ca:ChatActivity) : (Int) -> Unit {
    private val activity = ca
    override fun invoke(choice: Int) {
        if (choice == 2) {
            activity.sendGift()
        }
    }
}
