/*
 * Draws a filled, single-colour triangle that fills its bounds and points in one of four
 * directions. The path is rebuilt from the bounds whenever they change; if it is still null at the
 * first draw, draw builds it first and then fills it with the paint. Colour, alpha and colour
 * filter all go to the paint, not the ColorDrawable state, and getOpacity reads the paint to
 * match.
 */
package app.ui.triangle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class TriangleDrawable extends ColorDrawable {
    public final Paint paint;
    public final int shape;

    /**
     * Null until the bounds are first set or the first draw happens, whichever comes first.
     */
    public Path path = null;

    public TriangleDrawable(int color, int shape) {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.shape = shape;
    }

    /**
     * Invoked with the current bounds when the drawable needs to be updated.
     *
     * @param rect updates the internal triangle to fit the bounds width and height
     */
    public final synchronized void updatePath(final Rect rect) {
        // A shape outside 0 to 3 matches no case and leaves an empty path, so nothing is drawn.
        path = new Path();
        // shape 0 points left, 1 up, 2 right, 3 down
        switch (shape) {
            case 0:
                // Points use only the width and height, starting at 0 rather than the bounds' left
                // and top. For 100 by 40 bounds: (100,40) to (0,20) to (100,0) and back, so the
                // tip sits at the left middle.
                path.moveTo(rect.width(), rect.height());
                path.lineTo(0, rect.height() / 2);
                path.lineTo(rect.width(), 0);
                path.lineTo(rect.width(), rect.height());
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(rect.width(), rect.height() / 2);
                path.lineTo(0, rect.height());
                path.lineTo(0, 0);
                break;
            case 1:
                path.moveTo(0, rect.height());
                path.lineTo(rect.width() / 2, 0);
                path.lineTo(rect.width(), rect.height());
                path.lineTo(0, rect.height());
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(rect.width() / 2, rect.height());
                path.lineTo(rect.width(), 0);
                path.lineTo(0, 0);
                break;
        }

        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (path == null) {
            updatePath(getBounds());
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift keeps the top byte of the ARGB colour in 0 to 255; for example,
        // 0x80FF0000 gives 128, which returns TRANSLUCENT.
        final int alpha = paint.getColor() >>> 24;
        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        } else if (alpha == 0xFF) {
            return PixelFormat.OPAQUE;
        } else {
            return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        updatePath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
