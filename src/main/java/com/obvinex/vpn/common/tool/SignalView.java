/*
 * Renders a four-bar signal-strength indicator. onDraw passes the level stored by setSignal to
 * drawSignalBars, which strokes four vertical lines of rising height and picks each line's colour
 * from that level. setSignal only stores the value and does not request a redraw, so a new level
 * shows at the next draw.
 */
package com.obvinex.vpn.common.tool;

import com.obvinex.fast.vpn.R;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SignalView extends View {
    private int signalLevel = 0;
    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Draws four bars of rising height, coloured by the signal level.
    private Canvas drawSignalBars(int level, Canvas canvas) {
        if (canvas == null) canvas = new Canvas();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Positions and stroke width are whole-number nineteenths of the view width, with bar
        // centres at 2, 7, 12 and 17 nineteenths. At width 95, the stroke is 95*3/19 = 15 and the
        // first bar sits at x = 10.
        paint.setStrokeWidth(getWidth() * 3 / 19);

        if (level <= 2) paint.setColor(this.getResources().getColor(R.color.color_EB983B));
        else paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        // Each bar runs up from the bottom edge. This one ends at three fifths of the height, so
        // it covers two fifths; the later bars cover three fifths, four fifths and the full
        // height.
        canvas.drawLine(getWidth() * 2 / 19, this.getHeight(), getWidth() * 2 / 19, this.getHeight() * 3 / 5, paint);

        // Level 2 gives this bar color_EB983B like the first bar, levels above 2 make it
        // color_5CD74B, and levels 1 and below, including 0 and negatives, leave it color_D8D8D8.
        if (level <= 2 && level > 1) paint.setColor(this.getResources().getColor(R.color.color_EB983B));
        else if (level > 2) paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        else paint.setColor(this.getResources().getColor(R.color.color_D8D8D8));
        canvas.drawLine(getWidth() * 7 / 19, this.getHeight(), getWidth() * 7 / 19, this.getHeight() * 2 / 5, paint);

        if (level <= 2) paint.setColor(this.getResources().getColor(R.color.color_D8D8D8));
        else paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        canvas.drawLine(getWidth() * 12 / 19, this.getHeight(), getWidth() * 12 / 19, this.getHeight() * 1 / 5, paint);

        // Only levels above 3 colour the tallest bar, so level 3 shows three color_5CD74B bars and
        // level 4 or more shows all four.
        if (level <= 3) paint.setColor(this.getResources().getColor(R.color.color_D8D8D8));
        else paint.setColor(this.getResources().getColor(R.color.color_5CD74B));
        canvas.drawLine(getWidth() * 17 / 19, this.getHeight(), getWidth() * 17 / 19, 0, paint);

        canvas.save();
        return canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawSignalBars(signalLevel, canvas);
    }

    public void setSignal(int s) {
        signalLevel = s;
    }
}
