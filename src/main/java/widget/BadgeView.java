/*
 * Makes ChartFrameView inflatable from layout XML by passing context and attributes straight
 * through.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.ui.ChartFrameView;

public class BadgeView extends ChartFrameView{

    public BadgeView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }
    
}
