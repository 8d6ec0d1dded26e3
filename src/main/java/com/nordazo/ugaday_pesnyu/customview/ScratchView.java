package com.nordazo.ugaday_pesnyu.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A grey cover over the scratch question's picture, made of a grid of cells that a dragging finger
 * clears. The cleared share, in percent, stops growing at getMaxPercent() and is reported to the
 * EraseStatusListener; onCompleted follows at 100.
 */
public class ScratchView extends View {

    private static final int GRID = 20;
    private final boolean[] clearedCells = new boolean[GRID * GRID];
    private final Paint coverPaint = new Paint();
    private int clearedCount, maxPercent;
    private EraseStatusListener eraseStatusListener;

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setEraseStatusListener(EraseStatusListener eraseStatusListener) {
        this.eraseStatusListener = eraseStatusListener;
    }

    public int getMaxPercent() {
        return maxPercent;
    }

    public void setMaxPercent(int maxPercent) {
        this.maxPercent = maxPercent;
    }

    /**
     * Covers the whole picture again.
     */
    public void reset() {
        Arrays.fill(clearedCells, false);
        clearedCount = 0;
        invalidate();
    }

    private int getPercent() {
        return clearedCount * 100 / clearedCells.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int percent = getPercent();
        for (int h = 0; h < event.getHistorySize(); h++)
            erase(event.getHistoricalX(h), event.getHistoricalY(h));
        erase(event.getX(), event.getY());
        if (getPercent() != percent && eraseStatusListener != null) {
            eraseStatusListener.onProgress(getPercent());
            if (getPercent() == 100)
                eraseStatusListener.onCompleted(this);
        }
        return true;
    }

    /**
     * Clears the cells round the finger, one at a time, until the limit is reached; a cell is a
     * quarter percent, so the share reaches the limit exactly.
     */
    private void erase(float x, float y) {
        int column = (int) (x * GRID / getWidth());
        int row = (int) (y * GRID / getHeight());
        for (int r = Math.max(row - 1, 0); r <= Math.min(row + 1, GRID - 1); r++) {
            for (int c = Math.max(column - 1, 0); c <= Math.min(column + 1, GRID - 1); c++) {
                if (!clearedCells[r * GRID + c] && getPercent() < maxPercent) {
                    clearedCells[r * GRID + c] = true;
                    clearedCount++;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int i = 0; i < clearedCells.length; i++) {
            if (!clearedCells[i]) {
                float left = i % GRID * cellWidth, top = i / GRID * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, coverPaint);
            }
        }
    }
}
