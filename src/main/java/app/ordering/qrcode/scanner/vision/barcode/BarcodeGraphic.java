/*
 * Draws a white 4-pixel outline around the latest bounding box of one barcode, each edge mapped
 * through the overlay graphic's translateX and translateY.
 */
package app.ordering.qrcode.scanner.vision.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;
import com.library.tonguestun.faworderingsdk.qrcode.views.camera.GraphicOverlay;

/** Outlines one tracked barcode on the overlay. */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint;
    /**
     * Volatile because the tracker may write it while draw reads it; draw copies it to a local so
     * one pass uses a single reading.
     */
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    public Barcode getBarcode() {
        return barcode;
    }

    /** Takes the latest reading of the barcode and redraws. */
    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        // Nothing is drawn until a barcode with a bounding box has arrived.
        if (current == null || current.getBoundingBox() == null) {
            return;
        }
        // The RectF copy turns the integer box into floats so each edge can be mapped separately.
        RectF rect = new RectF(current.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
    }
}
