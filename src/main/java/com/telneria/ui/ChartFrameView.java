/*
 * Draws a chart frame behind the text of a TextView. When ChartState has a place, it strokes the
 * outer border, a diamond joining the edge midpoints, and both diagonals in the foreground colour,
 * then lets TextView draw the text on top. Without a place nothing is drawn at all, not even the
 * text.
 */
package com.telneria.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telneria.chart.ChartState;

public class ChartFrameView extends TextView {

    public ChartFrameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(ChartState.getInstance().getPlace() != null) {
            int width = getWidth();
            int height = getHeight();
            // The TextView's own text paint is reused, so the colour set here also applies when
            // super.onDraw draws the text.
            Paint paint = this.getPaint();
            paint.setColor(ChartState.getInstance().getForegroundColor());
            paint.setStrokeWidth(4);
            // Outer border at 4px; each stroke is centred on the edge, so about half falls outside
            // the view.
            canvas.drawLine(0,0, width, 0, paint);
            canvas.drawLine(0,height, width, height, paint);
            canvas.drawLine(0, 0, 0, height, paint);
            canvas.drawLine(width,0, width, height, paint);
            // Inner lines are 2px; the four midpoint lines form a diamond, e.g. a 400x400 view
            // joins (200,0), (400,200), (200,400) and (0,200).
            paint.setStrokeWidth(2);
            canvas.drawLine(width/2,0,width, height/2, paint);
            canvas.drawLine(0,height/2,width/2, height, paint);
            canvas.drawLine(0,height/2,width/2, 0, paint);
            canvas.drawLine(width/2,height,width, height/2, paint);
            canvas.drawLine(0,0,width,height, paint);
            canvas.drawLine(0,height,width,0, paint);
            this.setDrawingCacheEnabled(true);
            // Text is drawn last so it sits above every line.
            super.onDraw(canvas);
        }
    }
}
