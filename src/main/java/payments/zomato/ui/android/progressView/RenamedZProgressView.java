/*
 * Progress bar that builds its own drawables. readAttributes pulls type, color and size from XML,
 * and applyDrawables picks a circular (type 0) or horizontal (type 1) drawable and a fixed pixel
 * size. A one-shot global layout listener then writes that size into the layout params. The value
 * -Integer.MAX_VALUE marks color, fixedWidth and fixedHeight as unset, so the drawable's default
 * tint and the layout's own dimensions are left alone. Each constructor fills the fields first and
 * then calls applyDrawables.
 */
package payments.zomato.ui.android.progressView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import payments.zomato.ui.android.R;
import com.zomato.ui.android.internal.progressViewImplementation.IndeterminateHorizontalProgressDrawable;
import com.zomato.ui.android.internal.progressViewImplementation.IndeterminateProgressDrawable;

import com.zomato.ui.android.internal.progressViewImplementation.HorizontalProgressDrawable;

public class RenamedZProgressView extends ProgressBar {

    public int progressType = 0;
    public int color = -Integer.MAX_VALUE;
    public int size = 0;

    public int fixedWidth = -Integer.MAX_VALUE, fixedHeight = -Integer.MAX_VALUE;

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, payments.zomato.ui.android.R.styleable.RenamedZProgressView);

        progressType = typedArray.getInt(payments.zomato.ui.android.R.styleable.RenamedZProgressView_renamedzprogressview_type, 0);

        TypedValue typedValueColorAccent = new TypedValue();
        getContext().obtainStyledAttributes(typedValueColorAccent.data, new int[]{payments.zomato.ui.android.R.attr.colorAccent}).recycle();
        // The fallback color is colorAccent resolved through the context; getColor returns 0 if it
        // cannot be resolved, and the array is recycled before the custom color is read.
        TypedArray colorTypedArray = getContext().obtainStyledAttributes(new TypedValue().data, new int[]{payments.zomato.ui.android.R.attr.colorAccent});

        int colorDefault = colorTypedArray.getColor(0, 0);
        colorTypedArray.recycle();
        color = typedArray.getColor(payments.zomato.ui.android.R.styleable.RenamedZProgressView_renamedzprogressview_custom_color, colorDefault);

        size = typedArray.getInt(payments.zomato.ui.android.R.styleable.RenamedZProgressView_renamedzprogressview_size, 0);
    }

    public final void applyDrawables() {
        Drawable indeterminateDrawable = null;
        Drawable progressDrawable = null;
        switch (progressType) {
            case 0:
                indeterminateDrawable = new IndeterminateProgressDrawable(getContext());
                ((IndeterminateProgressDrawable)indeterminateDrawable).setUseIntrinsicPadding(false);
                if (color != -Integer.MAX_VALUE) {
                    indeterminateDrawable.setTint(color);
                }
                // Sizes 0 and 1 give square default and mini dimensions; any other size leaves
                // fixedWidth and fixedHeight as they were.
                switch (size) {
                    case 0:
                        fixedWidth = (int) getResources().getDimension(R.dimen.renamedz_progressview_size_default);
                        fixedHeight = (int) getResources().getDimension(R.dimen.renamedz_progressview_size_default);
                        break;
                    case 1:
                        fixedWidth = (int) getResources().getDimension(R.dimen.renamedz_progressview_size_mini);
                        fixedHeight = (int) getResources().getDimension(R.dimen.renamedz_progressview_size_mini);
                        break;
                }
                progressDrawable = indeterminateDrawable;
                break;
            case 1:
                // Type 1 uses two drawables, an animated indeterminate bar and a
                // HorizontalProgressDrawable for determinate progress, and both get the same tint.
                indeterminateDrawable = new IndeterminateHorizontalProgressDrawable(getContext());
                ((IndeterminateHorizontalProgressDrawable)indeterminateDrawable).setUseIntrinsicPadding(false);
                if (color != -Integer.MAX_VALUE) {
                    indeterminateDrawable.setTint(color);
                }
                HorizontalProgressDrawable horizontalProgressDrawable = new HorizontalProgressDrawable(getContext());
                progressDrawable = horizontalProgressDrawable;
                // drop the intrinsic padding of every layer
                horizontalProgressDrawable.setUseIntrinsicPadding(false);
                if (color != -Integer.MAX_VALUE) {
                    progressDrawable.setTint(color);
                }
                switch (size) {
                    case 0:
                        fixedHeight = (int) getResources().getDimension(R.dimen.renamedz_progressview_horizontal_height_default);
                        // Width stays unset, so the horizontal bar keeps the width from its layout
                        // params and only its height is fixed.
                        fixedWidth = -Integer.MAX_VALUE;
                        break;
                    case 1:
                        fixedHeight = (int) getResources().getDimension(R.dimen.renamedz_progressview_horizontal_height_mini);
                        fixedWidth = -Integer.MAX_VALUE;
                        break;
                }
        }
        // Any progressType other than 0 or 1 reaches here with both drawables null.
        setIndeterminateDrawable(indeterminateDrawable);
        setProgressDrawable(progressDrawable);
        // The listener is registered on every call, including each setSize, so the new fixed size
        // is applied on the next layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener runs once per registration. It overwrites only the dimensions that were
            // set, re-applies the params to trigger layout, and then unregisters itself; for type
            // 1 only the height changes.
            if (fixedHeight != -Integer.MAX_VALUE) {
                getLayoutParams().height = fixedHeight;
            }
            if (fixedWidth != -Integer.MAX_VALUE) {
                getLayoutParams().width = fixedWidth;
            }
            setLayoutParams(getLayoutParams());
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Changing size recomputes the drawables and fixed dimensions, while progressType and color
     * are kept.
     */
    public void setSize(int size) {
        this.size = size;
        applyDrawables();
    }

    /**
     * The color argument is a color resource id, resolved here to a color value before
     * applyDrawables uses it as the tint.
     */
    public RenamedZProgressView(Context context, int color, int size, int progressType) {
        super(context);
        this.color = context.getResources().getColor(color);
        this.size = size;
        this.progressType = progressType;
        applyDrawables();
    }

    public RenamedZProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        applyDrawables();
    }

    public RenamedZProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        applyDrawables();
    }
}
