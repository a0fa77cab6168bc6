// Stand-in for the span DSL library (me.gujun.android.span) Span: a SpannableStringBuilder whose text
// colour, size (px) and click action are applied over its whole text when it is built (see span.kt).
package me.gujun.android.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only text colour, size and click are kept in this stub, while the library's Span also takes
 * properties such as background colour, typeface and text style, which have no counterpart here.
 */
public class Span extends SpannableStringBuilder {
    private Integer textColor;
    private Integer textSize;
    private Function0<Unit> onClick;

    public Integer getTextColor() { return textColor; }
    public void setTextColor(Integer color) { textColor = color; }
    public Integer getTextSize() { return textSize; }
    public void setTextSize(Integer px) { textSize = px; }
    public Function0<Unit> getOnClick() { return onClick; }
    public void setOnClick(Function0<Unit> action) { onClick = action; }

    Span build() {
        int end = length();
        if (end == 0) return this;
        if (textColor != null) setSpan(new ForegroundColorSpan(textColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize != null) setSpan(new AbsoluteSizeSpan(textSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Function0<Unit> action = onClick;
        Integer color = textColor;
        if (action != null) {
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.invoke();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (color != null) ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
