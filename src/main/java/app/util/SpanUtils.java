package app.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Turns a part of a text into a coloured link. The TextView still needs a LinkMovementMethod for
 * the link to take taps.
 */
public class SpanUtils {

    /**
     * Called when the linked part is tapped.
     */
    public interface OnSpanClickListener {
        void onClick();
    }

    /**
     * Builds a text from text with its first occurrence of target made a link drawn in color,
     * without underline; a tap on it calls listener. The TextView gets a clear highlight, so a tap
     * leaves no grey box. When target is not in text, the text comes back with no link.
     */
    public static SpannableStringBuilder createSpannable(TextView textView, String text, String target, int color, OnSpanClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (textView != null) {
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        applySpannable(builder, text, target, color, listener);
        return builder;
    }

    /**
     * Adds to builder a link on the first occurrence of target in text (the text builder was made
     * from), as createSpannable does. Nothing changes when target is not in text or lies beyond the
     * builder's end.
     */
    public static void applySpannable(SpannableStringBuilder builder, String text, String target, final int color, final OnSpanClickListener listener) {
        if (builder == null || text == null || target == null || target.isEmpty()) {
            return;
        }
        int start = text.indexOf(target);
        int end = start + target.length();
        if (start < 0 || end > builder.length()) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
