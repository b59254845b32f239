/*
 * A bare View whose one constructor forwards context, attributes and style attribute unchanged to
 * View, overriding nothing.
 */
package com.telneria.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseTabView extends View {

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
