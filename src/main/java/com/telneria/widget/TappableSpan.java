/*
 * A ClickableSpan whose subclasses must also supply onSpanClick, the long-press callback.
 */
package com.telneria.widget;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class TappableSpan extends ClickableSpan {

    public abstract void onSpanClick(View widget);
}
