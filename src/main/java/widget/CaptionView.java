/*
 * Builds a BaseCaptionView from layout attributes, then runs its init with the same context and
 * attributes.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.widget.base.BaseCaptionView;

public class CaptionView extends BaseCaptionView {

    public CaptionView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        init(context, attrs);
    }
    
}
