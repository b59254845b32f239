/*
 * Accumulates plain text and remembers which appended pieces carry styles. build copies the text
 * into a SpannableStringBuilder and applies each recorded range at its original offset.
 */
package com.telneria.widget;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.List;

public class StyledTextBuilder {
    private StringBuilder text;
    private List<StyleRange> styles;

    public StyledTextBuilder() {
        this.text = new StringBuilder();
        this.styles = new ArrayList<>();
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder result = new SpannableStringBuilder(this.text.toString());
        for ( StyleRange range : this.styles ) {
            range.applySpans(result);
        }
        return result;
    }

    public StyledTextBuilder append(String contents, CharacterStyle... styling) {
        if ( styling != null && styling.length > 0 ) {
            // The offset is taken before appending, so it marks where contents starts. Example:
            // after "Sun " is appended, "Moon" with a bold style gets start 4. Appends without
            // styles only extend the text.
            this.styles.add(new StyleRange(this, contents, this.text.length(), styling));
        }
        this.text.append(contents);
        return this;
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
