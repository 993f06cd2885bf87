/*
 * Draws an erasable grey cover and reports how much of it has been scratched. onSizeChanged makes
 * the cover bitmap. onTouchEvent erases a round-capped line from the last point and marks every
 * grid cell the stroke's width reaches, and onDraw paints the cover. The cleared array and
 * clearedCount last for the view's whole life.
 */
package com.miviza.danaviral.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grey layer over what lies under it, erased along the finger's path. The uncovered share is counted on a
 * grid of CELLS x CELLS cells marked along that path, and told to the listener on each touch.
 */
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard card, float uncovered);
    }

    public static final int CELLS = 20;
    /**
     * Stored row by row: cell (i, j) is at j * CELLS + i. clearedCount counts the true entries, so
     * each cell adds only once.
     */
    public final boolean[] cleared = new boolean[CELLS * CELLS];
    public final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap cover;
    public Canvas coverCanvas;
    public OnScratchListener listener;
    public int clearedCount;
    public float lastX, lastY;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR writes transparent pixels into the cover, so the stroke removes grey instead of
        // painting over it.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        // The width is 30 dp, so the erased band has the same physical size at every screen
        // density.
        eraser.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // A zero size skips the bitmap. Until a real size arrives, cover stays null and touches
        // are ignored.
        if (w > 0 && h > 0) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        // On a new press the segment starts at the touch itself, so the first drawLine is a dot
        // and nothing joins it to the previous stroke.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        coverCanvas.drawLine(lastX, lastY, x, y, eraser);
        // cw and ch are one cell's width and height; r is half the stroke width, the reach of the
        // erased band around each point.
        float cw = getWidth() / (float) CELLS, ch = getHeight() / (float) CELLS, r = eraser.getStrokeWidth() / 2;
        // Samples along the segment lie at most one cell apart, so no cell on the path is skipped.
        // For example, a 100 px move with 20 px cells gives steps 6, with seven points about 16.7
        // px apart.
        int steps = 1 + (int) (Math.hypot(x - lastX, y - lastY) / Math.min(cw, ch));
        for (int s = 0; s <= steps; s++) {
            float px = lastX + (x - lastX) * s / steps, py = lastY + (y - lastY) * s / steps;
            // Each sample marks every cell that its square of side 2r overlaps, with the indices
            // clamped to the grid.
            for (int i = Math.max(0, (int) ((px - r) / cw)); i <= Math.min(CELLS - 1, (int) ((px + r) / cw)); i++) {
                for (int j = Math.max(0, (int) ((py - r) / ch)); j <= Math.min(CELLS - 1, (int) ((py + r) / ch)); j++) {
                    if (!cleared[j * CELLS + i]) {
                        cleared[j * CELLS + i] = true;
                        clearedCount++;
                    }
                }
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            // The share is the cleared cells over all 400; 200 cells gives 0.5. It is sent on
            // every touch event, even one that marks no new cell.
            listener.onScratch(this, clearedCount / (float) cleared.length);
        }
        return true;
    }
}
