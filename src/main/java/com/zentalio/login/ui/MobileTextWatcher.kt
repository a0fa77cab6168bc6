package com.zentalio.login.ui

import android.text.Editable
import android.text.TextWatcher
import com.zentalio.login.R
import com.zentalio.login.databinding.ActivityLoginBinding

/**
 * Shows the send-code button in its active colours once the number has all 11 digits; taps are
 * still checked in LoginActivity.click, so a short number gets its hint there.
 */
class MobileTextWatcher(private val binding: ActivityLoginBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.flSendSms.setBackgroundResource(
            if (s?.length == 11) R.drawable.bg_gradient_main_r50 else R.drawable.bg_ffa5a5_r50
        )
    }
}
