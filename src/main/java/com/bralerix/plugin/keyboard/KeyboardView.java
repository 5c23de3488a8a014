/*
 * Draws a static keyboard picture: four rows (three letter rows and a space bar) of rounded keys,
 * filled and labelled with colours read from a theme, falling back to the theme manager's current
 * theme when none is set. Setting the theme or the split flag redraws the view.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import theme.ThemeItem2;
import theme.ThemeManager;

/**
 * Draws the keyboard's keys in a theme's colours (the current theme until one is set); split, the
 * rows part in the middle.
 */
public class KeyboardView extends View {
    public static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm", " "};
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF key = new RectF();
    private ThemeItem2 theme;
    private boolean split;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTheme(ThemeItem2 theme) {
        this.theme = theme;
        invalidate();
    }

    public ThemeItem2 getTheme() {
        return theme != null ? theme : ThemeManager.Holder.instance.currentTheme;
    }

    public void setSplit(boolean split) {
        this.split = split;
        invalidate();
    }

    public boolean isSplit() {
        return split;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height, the view asks for 220 dp, converted with the display density;
        // at density 2.5 that is 550 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.round(220 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ThemeItem2 current = getTheme();
        keyPaint.setColor(current.getColor("keyBackground", 0xFF424242));
        textPaint.setColor(current.getColor("keyTextColor", 0xFFFFFFFF));
        float rowHeight = getHeight() / (float) ROWS.length;
        float keyWidth = getWidth() / 10f;
        // Split mode opens a gap one key wide between the two halves of each row.
        float gap = split ? keyWidth : 0;
        textPaint.setTextSize(rowHeight * 0.45f);
        for (int row = 0; row < ROWS.length; row++) {
            String keys = ROWS[row];
            float width = keys.equals(" ") ? keyWidth * 5 : keyWidth;
            // The space key is five keys wide, and every row is centred in the width left after
            // the gap: at a width of 1000 the middle row's nine keys of 100 start at 50, or at 0
            // when split.
            float left = (getWidth() - gap - width * keys.length()) / 2;
            for (int i = 0; i < keys.length(); i++) {
                // Keys from index (length + 1) / 2 onwards shift right by the gap, so the top row
                // splits 5 and 5, the middle 5 and 4, and the bottom 4 and 3, while the single
                // space key never shifts.
                float x = left + i * width + (i >= (keys.length() + 1) / 2 ? gap : 0);
                // Each key is inset by 3 px on every side, which leaves a 6 px gutter between
                // neighbours.
                key.set(x + 3, row * rowHeight + 3, x + width - 3, (row + 1) * rowHeight - 3);
                canvas.drawRoundRect(key, 6, 6, keyPaint);
                // The text is sized at 0.45 of a row, and its baseline sits 0.15 of a row below
                // the key's centre so the letters sit near the middle.
                canvas.drawText(String.valueOf(keys.charAt(i)), key.centerX(), key.centerY() + rowHeight * 0.15f, textPaint);
            }
        }
    }
}
