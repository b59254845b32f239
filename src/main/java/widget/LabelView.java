/*
 * Makes RuledEditText inflatable from layout XML by passing context and attributes straight
 * through.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.widget.RuledEditText;

public class LabelView extends RuledEditText {
    
    public LabelView(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
       
    }
}
