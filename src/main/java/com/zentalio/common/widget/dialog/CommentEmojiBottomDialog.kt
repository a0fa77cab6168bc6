/*
 * A bottom-sheet comment editor where the user types text, inserts emoji tokens from a grid,
 * deletes a whole token with one tap, and hands the finished text to releaseListener. The keyboard
 * and the emoji panel take turns in one slot. The ImmersionBar keyboard listener and the field's
 * focus listener both record hasFocus and call changeIcon, which shows the panel while the
 * keyboard is down and hides it while the keyboard is up. Sending sets isDismiss before focus is
 * cleared, so the focus-loss path hides the keyboard and then dismisses instead of opening the
 * panel.
 */
package com.zentalio.common.widget.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.databinding.DialogCommentEmojiBottomBinding
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.CommentEmojiAdapter
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommentEmojiBottomDialog(
    val mContext: Context,
    val releaseListener: (comment: String) -> Unit
) :
    BottomSheetDialog(mContext, R.style.BottomSheetEdit) {

    /**
     * Count returned by FaceManager.handlerEmojiText after the latest emoji insert; inserts are
     * refused once it reaches 6.
     */
    private var emojiCount: Int = 0
    /**
     * Set only by hideDialog, ahead of clearing focus, so the focus listener dismisses the sheet
     * rather than showing the emoji panel.
     */
    private var isDismiss: Boolean = false
    private var mBinding: DialogCommentEmojiBottomBinding? = null
    /**
     * Starts true because onCreate focuses the field and asks for the keyboard. The emoji button
     * and hideDialog branch on it.
     */
    private var hasFocus: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_comment_emoji_bottom, null, false
        )

        setContentView(mBinding!!.root)

        val window = window
        // The window is stretched to fill the screen in both directions.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        setCancelable(true)

        setCanceledOnTouchOutside(true)

        mBinding?.let { binding ->
            val params = binding.flEmoji.layoutParams as LinearLayout.LayoutParams

            when (mContext) {
                is FragmentActivity -> {
                    ImmersionBar.with(mContext as Activity)
                        .keyboardEnable(true)
                        .setOnKeyboardListener { isPopup, keyboardHeight ->
                            hasFocus = isPopup
                            // A zero height is ignored, so after the keyboard closes the panel
                            // keeps the last keyboard height, for example 820 px, and opens at
                            // that size.
                            if (keyboardHeight > 0) {
                                params.height = keyboardHeight
                                binding.flEmoji.layoutParams = params
                            }
                            if (isPopup) {
                                changeIcon(false)
                            } else {
                                changeIcon(true)
                            }
                        }.init()
                }
                is Fragment -> {
                    ImmersionBar.with(mContext)
                        .keyboardEnable(true)
                        .setOnKeyboardListener { isPopup, keyboardHeight ->
                            hasFocus = isPopup
                            if (keyboardHeight > 0) {
                                params.height = keyboardHeight
                                binding.flEmoji.layoutParams = params
                            }
                            if (isPopup) {
                                changeIcon(false)
                            } else {
                                changeIcon(true)
                            }
                        }.init()
                }
            }

            // Tapping an item's flItem view inserts that emoji's filter text at the cursor.
            val adapter = CommentEmojiAdapter(FaceManager.getEmojiList())
            binding.recyclerViewEmoji.adapter = adapter
            adapter.addChildClickViewIds(R.id.flItem)
            adapter.setOnItemChildClickListener { _, view, position ->
                if (emojiCount >= 6) {
                    ToastUtil.show("表情太多啦~可以继续输入文字噢")
                    return@setOnItemChildClickListener
                }
                val plusEntity = adapter.getItem(position)
                val textObject = binding.etComment.text
                textObject.insert(binding.etComment.selectionStart, plusEntity.filter)
                // After the raw token is inserted, handlerEmojiText re-renders the field's text
                // and returns the token count, which becomes the new limit check.
                emojiCount = FaceManager.handlerEmojiText(
                    binding.etComment,
                    textObject.toString(),
                    true
                )
            }

            // Gaining focus shows the keyboard and hides the panel. Losing focus hides the
            // keyboard in a coroutine, then either dismisses after a send or shows the emoji
            // panel.
            binding.etComment.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    this@CommentEmojiBottomDialog.hasFocus = hasFocus
                    if (mContext is FragmentActivity) {
                        if (hasFocus) {
                            val inputMM =
                                binding.etComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMM.showSoftInput(binding.etComment, 0)
                            changeIcon(false)
                        } else {
                            GlobalScope.launch {
                                val imm =
                                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(
                                    InputMethodManager.HIDE_NOT_ALWAYS,
                                    0
                                )
                                if (isDismiss) {
                                    dismiss()
                                }
                            }
                            // The panel is only shown when the sheet is not closing, so a send
                            // goes straight to dismissal.
                            if (!isDismiss) {
                                changeIcon(true)
                            }
                        }
                    } else if (mContext is Fragment) {
                        if (hasFocus) {
                            val inputMM =
                                binding.etComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMM.showSoftInput(binding.etComment, 0)
                            changeIcon(false)
                        } else {
                            GlobalScope.launch {
                                val imm =
                                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(
                                    InputMethodManager.HIDE_NOT_ALWAYS,
                                    0
                                )
                                if (isDismiss) {
                                    dismiss()
                                }
                            }
                            if (!isDismiss) {
                                changeIcon(true)
                            }
                        }
                    }
                }

            // The field opens focused with the keyboard requested, which matches the initial
            // hasFocus of true.
            binding.etComment.isFocusable = true
            binding.etComment.isFocusableInTouchMode = true
            binding.etComment.requestFocus()
            val inputMM =
                binding.etComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMM.showSoftInput(binding.etComment, 0)

            binding.ivEmoji.onSingleClick {
                // While focused, clearing focus runs the focus-loss path: the keyboard hides and
                // the panel shows. The field is then made unfocusable for 1500 ms, so it cannot
                // take focus back during that time.
                if (hasFocus) {
                    binding.etComment.clearFocus()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.etComment.focusable = View.NOT_FOCUSABLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.etComment.focusable = View.FOCUSABLE_AUTO
                        }, 1500)
                    } else {
                        binding.etComment.isFocusable = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.etComment.isFocusable = false
                        }, 1500)
                    }
                } else {
                    // While the panel is showing, focusability is restored first. The focus
                    // request 100 ms later fires the focus listener, which raises the keyboard and
                    // hides the panel.
                    binding.etComment.isFocusableInTouchMode = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.etComment.focusable = View.FOCUSABLE
                    } else {
                        binding.etComment.isFocusable = true
                    }
                    binding.etComment.postDelayed({
                        binding.etComment.requestFocus()
                    }, 100)
                }
            }

            binding.tvSend.onSingleClick {
                val comment = binding.etComment.text.toString()
                // Empty text shows a toast and keeps the sheet open; any non-empty text, even only
                // spaces, is passed to releaseListener.
                if (comment.isEmpty()) {
                    ToastUtil.show("留下你的精彩评论吧")
                } else {
                    releaseListener.invoke(binding.etComment.text.toString())
                    hideDialog()
                }
            }

            // Deletes a whole face token when the cursor sits just after one, otherwise one
            // character. With the cursor at 0, nothing happens.
            binding.ivDel.setOnClickListener {
                val position = binding.etComment.selectionStart
                val editable: Editable = binding.etComment.text
                var hasTruncate = false
                if (position > 0) {
                    when (editable[position - 1]) {
                        ']' -> {
                            // Example: in "hi[smile]" with the cursor at 9, the scan starts at 7
                            // and finds '[' at 2. The post-decrement leaves index at 1, so index +
                            // 1 = 2 and the span 2..9 is "[smile]".
                            var index = position - 2
                            while (index >= 0) {
                                if (editable[index--] == '[') {
                                    val faceChars =
                                        editable.subSequence(index + 1, position).toString()
                                    if (FaceManager.isFaceChar(faceChars)) {
                                        editable.delete(
                                            index + 1,
                                            position
                                        ) // 删除[ ]间的字符
                                        hasTruncate = true
                                    }
                                    // The scan stops at the first '[' whether or not it matched,
                                    // so unknown bracketed text falls back to single-character
                                    // deletion.
                                    break
                                }
                            }
                        }
                    }

                    if (!hasTruncate) {
                        editable.delete(position - 1, position)
                    }
                }
            }
        }
    }

    /**
     * true shows the panel with a keyboard icon for switching back to typing; false hides the
     * panel and shows the emoji icon.
     */
    private fun changeIcon(chooseKeyboard: Boolean) {
        mBinding?.let { binding ->
            if (chooseKeyboard) {
                binding.flEmoji.visibility = View.VISIBLE
                binding.ivEmoji.setImageResource(R.drawable.ic_comment_keyboard)
            } else {
                binding.flEmoji.visibility = View.GONE
                binding.ivEmoji.setImageResource(R.drawable.ic_comment_emoji)
            }
        }
    }

    override fun dismiss() {
        // The keyboard is hidden through the focused view's window token before the sheet closes.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        super.dismiss()
    }

    private fun hideDialog() {
        // Must be set before clearFocus, because the focus listener reads it to decide between
        // dismissing and showing the panel.
        isDismiss = true
        // Without focus the keyboard is already down, so the sheet closes at once. Otherwise
        // clearing focus runs the focus-loss path, which hides the keyboard and dismisses.
        if (!hasFocus) {
            dismiss()
        } else {
            mBinding?.etComment?.clearFocus()
        }
    }

}
