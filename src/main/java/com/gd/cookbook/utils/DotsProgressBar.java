package com.gd.cookbook.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots in one colour; the lit dot moves along the row while the view is drawn.
 */
public class DotsProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount = 3;
    private int lit;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            lit = (lit + 1) % dotsCount;
            invalidate();
        }
    };

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsCount(int count) {
        dotsCount = count;
        lit = 0;
        invalidate();
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) dotsCount;
        float radius = Math.min(width, getHeight()) / 4;
        for (int i = 0; i < dotsCount; i++) {
            // Unlit dots are drawn in the same colour, faded.
            paint.setAlpha(i == lit ? 255 : 80);
            canvas.drawCircle(width * i + width / 2, getHeight() / 2f, radius, paint);
        }
        removeCallbacks(step);
        postDelayed(step, 300);
    }
}
