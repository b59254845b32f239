/*
 * An EditText that draws a horizontal rule in the chart foreground color under each line of text
 * ending in a line break, before the normal text drawing.
 */
package com.telneria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.telneria.chart.ChartState;

public class RuledEditText extends EditText {
    private Paint paint;
    private Rect bounds;

    public RuledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The color is read from ChartState once, at construction.
        paint.setColor( ChartState.getInstance().getForegroundColor() );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        Rect r = bounds;
        Paint paint = this.paint;
        for ( int i = 0; i < count; i++ ) {
            // getLineBounds fills r with the line's box and returns its baseline y. The rule is
            // drawn 12 pixels below that baseline.
            int baseline = getLineBounds( i, r );
            // Soft-wrapped lines and a final line with no trailing newline contain no line break,
            // so they get no rule.
            String text = getText().subSequence(
                getLayout().getLineStart( i ), getLayout().getLineEnd( i ) ).toString();
            // underline only lines that end with a line break
            if ( text.indexOf( "\n" ) >= 0 )
                canvas.drawLine( r.left, 12 + baseline, r.right, 12 + baseline, paint );
        }
        // The rules are drawn first, so the text is painted over them.
        super.onDraw(canvas);
    }

}
