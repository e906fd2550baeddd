package com.zomato.library.mediakit.photos.photos.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop rectangle drawn over a CropImageView. cropRect is kept in bitmap pixels; matrix maps it
 * to the view, where it is drawn as drawRect with the area outside it dimmed. Touches move it or
 * drag one of its edges.
 */
public class HighlightView {

    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 2;
    public static final int GROW_RIGHT_EDGE = 4;
    public static final int GROW_TOP_EDGE = 8;
    public static final int GROW_BOTTOM_EDGE = 16;
    public static final int MOVE = 32;

    /** Smallest crop side, in bitmap pixels. */
    public static final float MIN_SIZE = 25f;

    public final View view;
    public Matrix matrix;
    public RectF imageRect;
    public RectF cropRect;
    public Rect drawRect;
    public boolean maintainAspectRatio;
    public float aspectRatio;
    public boolean focused;

    /** How near an edge, in view pixels, a touch grabs it. */
    public final float hysteresis;
    public final Paint outsidePaint = new Paint();
    public final Paint outlinePaint = new Paint();

    public HighlightView(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        hysteresis = 20f * density;
        outsidePaint.setColor(0x88000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f * density);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setAntiAlias(true);
    }

    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        this.matrix = new Matrix(m);
        this.imageRect = new RectF(imageRect);
        this.cropRect = cropRect;
        this.maintainAspectRatio = maintainAspectRatio;
        this.aspectRatio = cropRect.width() / cropRect.height();
        drawRect = computeLayout();
    }

    /** Maps the crop rectangle to the view again, after the view's matrix changed. */
    public void invalidate() {
        drawRect = computeLayout();
    }

    public Rect computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void draw(Canvas canvas) {
        if (focused) {
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            canvas.drawRect(0, 0, w, drawRect.top, outsidePaint);
            canvas.drawRect(0, drawRect.bottom, w, h, outsidePaint);
            canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, outsidePaint);
            canvas.drawRect(drawRect.right, drawRect.top, w, drawRect.bottom, outsidePaint);
        }
        canvas.drawRect(drawRect, outlinePaint);
    }

    /** Which edges (or MOVE inside, GROW_NONE outside) a touch at view point (x, y) takes. */
    public int getHit(float x, float y) {
        Rect r = computeLayout();
        boolean verticalCheck = (y >= r.top - hysteresis) && (y < r.bottom + hysteresis);
        boolean horizCheck = (x >= r.left - hysteresis) && (x < r.right + hysteresis);
        int edges = GROW_NONE;
        if (verticalCheck && Math.abs(r.left - x) < hysteresis) {
            edges |= GROW_LEFT_EDGE;
        }
        if (verticalCheck && Math.abs(r.right - x) < hysteresis) {
            edges |= GROW_RIGHT_EDGE;
        }
        if (horizCheck && Math.abs(r.top - y) < hysteresis) {
            edges |= GROW_TOP_EDGE;
        }
        if (horizCheck && Math.abs(r.bottom - y) < hysteresis) {
            edges |= GROW_BOTTOM_EDGE;
        }
        if (edges == GROW_NONE && r.contains((int) x, (int) y)) {
            edges = MOVE;
        }
        return edges;
    }

    /** Applies a drag of (dx, dy) view pixels to the part that getHit returned. */
    public void handleMotion(int edge, float dx, float dy) {
        if (edge == GROW_NONE) {
            return;
        }
        // View pixels to bitmap pixels
        Rect r = computeLayout();
        float xScale = cropRect.width() / Math.max(1, r.width());
        float yScale = cropRect.height() / Math.max(1, r.height());
        dx *= xScale;
        dy *= yScale;
        if (edge == MOVE) {
            moveBy(dx, dy);
        } else {
            growBy(edge, dx, dy);
        }
        drawRect = computeLayout();
        view.invalidate();
    }

    public void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Kept inside the image
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
    }

    public void growBy(int edge, float dx, float dy) {
        RectF r = new RectF(cropRect);
        if ((edge & GROW_LEFT_EDGE) != 0) {
            r.left = Math.max(imageRect.left, Math.min(r.left + dx, r.right - MIN_SIZE));
        }
        if ((edge & GROW_RIGHT_EDGE) != 0) {
            r.right = Math.min(imageRect.right, Math.max(r.right + dx, r.left + MIN_SIZE));
        }
        if ((edge & GROW_TOP_EDGE) != 0) {
            r.top = Math.max(imageRect.top, Math.min(r.top + dy, r.bottom - MIN_SIZE));
        }
        if ((edge & GROW_BOTTOM_EDGE) != 0) {
            r.bottom = Math.min(imageRect.bottom, Math.max(r.bottom + dy, r.top + MIN_SIZE));
        }
        if (maintainAspectRatio) {
            // The height follows the width, within the image
            float height = Math.min(r.width() / aspectRatio, imageRect.bottom - r.top);
            r.bottom = r.top + height;
            r.right = r.left + height * aspectRatio;
        }
        cropRect.set(r);
    }

    /** The crop rectangle in bitmap pixels. */
    public Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }
}
