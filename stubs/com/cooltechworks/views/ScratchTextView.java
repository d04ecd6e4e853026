package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Replacement for the scratch-card view of com.cooltechworks.views, which no registry serves,
 * written from this app's callers: a TextView under a plain scratch surface. The surface is a grid
 * of cells; a finger clears the cells along its path, the listener hears the cleared share as it
 * grows, and once REVEAL_SHARE of the surface is cleared the text shows whole and onRevealed is
 * called, once. Setting an image lays a fresh surface, as for a new card.
 */
public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int GRID = 10;
    private static final float REVEAL_SHARE = 0.7f;

    private final boolean[] cleared = new boolean[GRID * GRID];
    private final Paint surface = new Paint();
    private int clearedCount;
    private boolean revealed;
    private float lastX, lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImage1();
    }

    /** Silver surface. */
    public void setImage1() {
        setSurfaceColor(0xFFB0BEC5);
    }

    /** Gold surface. */
    public void setImage2() {
        setSurfaceColor(0xFFFFD54F);
    }

    /** Bronze surface. */
    public void setImage3() {
        setSurfaceColor(0xFFBCAAA4);
    }

    private void setSurfaceColor(int color) {
        surface.setColor(color);
        Arrays.fill(cleared, false);
        clearedCount = 0;
        revealed = false;
        invalidate();
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        for (int i = 0; i < cleared.length; i++) {
            if (!cleared[i]) {
                int column = i % GRID, row = i / GRID;
                // Whole pixels, so that neighbouring cells meet without a gap.
                canvas.drawRect(column * getWidth() / GRID, row * getHeight() / GRID,
                        (column + 1) * getWidth() / GRID, (row + 1) * getHeight() / GRID, surface);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            lastX = event.getX();
            lastY = event.getY();
        }
        int before = clearedCount;
        for (int h = 0; h < event.getHistorySize(); h++) {
            scratchTo(event.getHistoricalX(h), event.getHistoricalY(h));
        }
        scratchTo(event.getX(), event.getY());
        if (clearedCount > before) {
            float share = clearedCount / (float) cleared.length;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
            }
            if (share >= REVEAL_SHARE) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
            invalidate();
        }
        return true;
    }

    /** Clears the cells on the line from the last point to (x, y), in steps of half a cell. */
    private void scratchTo(float x, float y) {
        float step = Math.min(getWidth(), getHeight()) / (GRID * 2f);
        int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
        for (int s = 0; s <= steps; s++) {
            float t = steps == 0 ? 1 : s / (float) steps;
            clearCell(lastX + (x - lastX) * t, lastY + (y - lastY) * t);
        }
        lastX = x;
        lastY = y;
    }

    private void clearCell(float x, float y) {
        int column = (int) (x * GRID / getWidth());
        int row = (int) (y * GRID / getHeight());
        if (column < 0 || row < 0 || column >= GRID || row >= GRID) {
            return;
        }
        int cell = row * GRID + column;
        if (!cleared[cell]) {
            cleared[cell] = true;
            clearedCount++;
        }
    }
}
