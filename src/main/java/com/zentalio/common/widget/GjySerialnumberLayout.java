/*
 * Builds a horizontal row of six numeric EditTexts in code and links them through focus. A text
 * watcher on each box moves focus forward and, once the joined text of all boxes reaches six
 * characters, passes it to the listener. A key listener moves focus back on delete. getCode reads
 * every box on each change, so the boxes hold all the state apart from the listener.
 */
package com.zentalio.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code: typing moves to the next box, delete on an empty box
 * goes back, and the listener gets the whole code once every box is filled.
 */
public class GjySerialnumberLayout extends LinearLayout {
    /**
     * Sets both how many boxes are built and the length getCode must reach before the listener
     * fires.
     */
    private static final int CODE_LENGTH = 6;
    private final EditText[] mBoxes = new EditText[CODE_LENGTH];
    private OnInputListener mListener;

    public interface OnInputListener {
        void onSucess(String code);
    }

    public GjySerialnumberLayout(Context context) {
        this(context, null);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // With at most one character per box, the code reaches six characters only when every
            // box holds a digit.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, including the setText("") in the delete handler, ends here
                    // without moving focus or reporting a code.
                    if (s.length() == 0) {
                        return;
                    }
                    if (index < CODE_LENGTH - 1) {
                        mBoxes[index + 1].requestFocus();
                    }
                    // Runs after every non-empty edit, so retyping a digit in a full row reports
                    // the whole code again.
                    String code = getCode();
                    if (code.length() == CODE_LENGTH && mListener != null) {
                        mListener.onSucess(code);
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Only an empty box after the first takes the delete key; otherwise the box
                // deletes its own digit.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBoxes[index].length() == 0 && index > 0) {
                    // Clears the previous digit as well as moving to it, so one delete on an empty
                    // box erases one digit; returning true keeps the key from the current box.
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            mBoxes[i] = box;
            // Zero width with weight 1 gives all six boxes equal widths.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : mBoxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.mListener = listener;
    }

    /**
     * Focuses the first empty box and opens the keyboard on it.
     */
    public void showSoftKeyBoard() {
        // Falls back to the last box when all six are filled.
        EditText target = mBoxes[CODE_LENGTH - 1];
        for (EditText box : mBoxes) {
            if (box.length() == 0) {
                target = box;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
