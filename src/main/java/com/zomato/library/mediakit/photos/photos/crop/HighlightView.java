package com.zomato.library.mediakit.photos.photos.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over a CropImageView: a rectangle in image coordinates, shown through the
 * view's image matrix, with the area outside it dimmed. Dragging it moves it within the image.
 */
public class HighlightView {

    public final View view;
    public Matrix matrix;
    public Rect imageRect;
    public RectF cropRect;
    /** The frame on screen, in view coordinates. */
    public Rect drawRect = new Rect();
    public boolean maintainAspectRatio;
    public boolean focused;

    public final Paint outsidePaint = new Paint();
    public final Paint outlinePaint = new Paint();

    public HighlightView(View view) {
        this.view = view;
        outsidePaint.setColor(Color.argb(136, 0, 0, 0));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(view.getResources().getDisplayMetrics().density * 2f);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setAntiAlias(true);
    }

    public void setup(Matrix matrix, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        this.matrix = new Matrix(matrix);
        this.imageRect = new Rect(imageRect);
        this.cropRect = new RectF(cropRect);
        this.maintainAspectRatio = maintainAspectRatio;
        computeLayout();
    }

    /** Maps the crop rectangle to the screen with the current matrix. */
    public void computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        drawRect = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** The crop rectangle in image coordinates, rounded to whole pixels. */
    public Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    /**
     * Moves the frame by a distance in screen pixels, kept inside the image.
     */
    public void moveBy(float dx, float dy) {
        float[] scale = new float[9];
        matrix.getValues(scale);
        float factor = scale[Matrix.MSCALE_X] == 0f ? 1f : scale[Matrix.MSCALE_X];
        cropRect.offset(dx / factor, dy / factor);
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        computeLayout();
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        path.addRect(new RectF(drawRect), Path.Direction.CW);
        Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);
        if (focused) {
            // Dims everything but the frame: the frame is cut out of the view's rectangle.
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(new RectF(viewRect), Path.Direction.CW);
            outside.addRect(new RectF(drawRect), Path.Direction.CCW);
            canvas.drawPath(outside, outsidePaint);
        }
        canvas.drawPath(path, outlinePaint);
        canvas.restore();
    }
}
