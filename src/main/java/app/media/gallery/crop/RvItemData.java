package app.media.gallery.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the crop screen that zooms by touch. AnimationTicker posts its frames on
 * handler and sets each frame's scale through applyTransform.
 */
public class RvItemData extends AppCompatImageView {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RvItemData(Context context) {
        this(context, null);
    }

    public RvItemData(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the image at scale, zoomed about (centerX, centerY) in view coordinates.
     */
    public void applyTransform(float scale, float centerX, float centerY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, centerX, centerY);
        setImageMatrix(matrix);
    }
}
