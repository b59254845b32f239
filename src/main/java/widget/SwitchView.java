/*
 * Makes ReselectSpinner inflatable from layout XML by passing context and attributes straight
 * through.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.widget.ReselectSpinner;

public class SwitchView extends ReselectSpinner{

    public SwitchView(Context context, AttributeSet attrs){
        super(context, attrs);
        
    }
}
