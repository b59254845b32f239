/*
 * Records one styled stretch of a StyledTextBuilder's text, with its start offset, and applies
 * each style over start to start plus text length. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at
 * the start take the style, but not text inserted at the end. A null builder is ignored.
 */
package com.telneria.widget;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

class StyleRange {
    final StyledTextBuilder owner;
    private final CharacterStyle[] styles;
    private final String text;
    private final int start;

    StyleRange(StyledTextBuilder owner, String text, int start, CharacterStyle... styles) {
        this.owner = owner;
        this.styles = styles;
        this.text = text;
        this.start = start;
    }

    final void applySpans(SpannableStringBuilder builder) {
        if (builder != null) {
            for (CharacterStyle style : this.styles) {
                builder.setSpan(style, this.start, this.start + this.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
