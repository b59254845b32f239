/*
 * Hands context, attributes and default style attribute straight to View's constructor and adds no
 * behaviour of its own.
 */
package com.telneria.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BasePanelView extends View {

    public BasePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
