/*
 * Makes BasePanelView inflatable from layout XML, passing 0 as its third constructor argument.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.widget.base.BasePanelView;

public class PanelView extends BasePanelView {

    public PanelView(Context context, AttributeSet attrs) 
    {
        super(context, attrs, 0);
    }
    
}
