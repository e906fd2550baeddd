/*
 * Builds a ProgressBar whose drawables and layout size come from three fields: progressType
 * (VERTICAL spinner or HORIZONTAL bar), size (SIZE_DEFAULT or SIZE_MINI) and customColor. Every
 * constructor and setter writes those fields first and then calls updateDrawables, which builds
 * fresh tinted drawables and records a target layoutWidth and layoutHeight. Those sizes are not
 * applied at once. updateDrawables registers layoutListener, which on the next global layout
 * copies each set dimension into the view's layout params and then unregisters itself. The XML
 * constructors fill the fields from styled attributes through loadAttributes before building.
 */
package com.zomato.ui.android.progressView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.zomato.ui.android.R;
import com.zomato.ui.android.internal.progressViewImplementation.HorizontalProgressDrawable;
import com.zomato.ui.android.internal.progressViewImplementation.IndeterminateHorizontalProgressDrawable;
import com.zomato.ui.android.internal.progressViewImplementation.IndeterminateProgressDrawable;
import com.zomato.ui.android.internal.progressViewImplementation.IndeterminateProgressDrawableBase;

import app.utils.ResourceHelper;
import app.ui.theme.ThemeAttributeUtils;

/**
 * Implementation of ZProgressView, which has a number of customization styles.
 *
 * Usage:
 * 1. Add to XML:
 *
 * <com.zomato.ui.android.progressView.ZProgressView
 *      xmlns:app="http://schemas.android.com/apk/res-auto"
 *      android:id="@+id/pv"
 *      android:layout_width="wrap_content"
 *      android:layout_height="wrap_content"
 *      />
 *
 * 2. Add Programmatically:
 *
 * ZProgressView progressView = new ZProgressView(this,R.color.color_blue,ZProgressView.SIZE_DEFAULT,1);
 * containerLO.addView(progressView);
 */
public class ZProgressView extends ProgressBar
{
    /**
     * Values of progressType. VERTICAL gives a square indeterminate spinner, and HORIZONTAL gives
     * a bar with both an indeterminate and a determinate drawable.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Values of size. Each picks dimension resources in updateDrawables, and any other value
     * leaves layoutWidth and layoutHeight as they were.
     */
    public static final int SIZE_MINI = 1;
    public static final int SIZE_DEFAULT = 0;

    // -Integer.MAX_VALUE marks a color or layout dimension that is not set
    public int progressType = VERTICAL;
    public int customColor = -Integer.MAX_VALUE;
    public int size = SIZE_DEFAULT;

    /**
     * customColor here is a color resource id, resolved to a color value before updateDrawables
     * runs. All three fields must be set first because updateDrawables reads them.
     */
    public ZProgressView(Context context, int customColor, int size, int progressType)
    {
        super(context);
        this.customColor=context.getResources().getColor(customColor);
        this.size=size;
        this.progressType=progressType;
        updateDrawables();

    }

    /**
     * Target layout size in pixels, written by updateDrawables and copied into the layout params
     * by layoutListener. A dimension left at the unset marker keeps the layout's own value.
     */
    public int layoutHeight= -Integer.MAX_VALUE;
    public int layoutWidth= -Integer.MAX_VALUE;

    /**
     * Rebuilds both drawables from the current fields on every call, so changing a field without
     * calling this has no visible effect. An unknown progressType sets both drawables to null.
     */
    public final void updateDrawables()
    {
        IndeterminateProgressDrawableBase indeterminateDrawable;
        Drawable progressDrawableBase;

        switch (progressType)
        {
            case VERTICAL:
                indeterminateDrawable = new IndeterminateProgressDrawable(getContext());
                indeterminateDrawable.setUseIntrinsicPadding(false);
                // Tints only when a color was resolved; otherwise the drawable is left untinted.
                if(customColor!=-Integer.MAX_VALUE)
                    indeterminateDrawable.setTint(customColor);

                switch (size)
                {
                    case SIZE_DEFAULT:
                        // The spinner is square, so one dimension resource sets both width and
                        // height.
                        layoutWidth = layoutHeight = (int) getResources().getDimension(R.dimen.z_progressview_size_default);
                        break;
                    case SIZE_MINI:
                        layoutWidth = layoutHeight = (int) getResources().getDimension(R.dimen.z_progressview_size_mini);
                        break;
                }
                progressDrawableBase = indeterminateDrawable;
                break;



            case HORIZONTAL:
                indeterminateDrawable = new IndeterminateHorizontalProgressDrawable(getContext());
                indeterminateDrawable.setUseIntrinsicPadding(false);
                if(customColor!=-Integer.MAX_VALUE)
                    indeterminateDrawable.setTint(customColor);

                // The indeterminate drawable above animates when no progress is known, while this
                // one becomes the progress drawable used for determinate values.
                HorizontalProgressDrawable horizontalProgressDrawable = new HorizontalProgressDrawable(getContext());
                horizontalProgressDrawable.setUseIntrinsicPadding(false);
                if(customColor!=-Integer.MAX_VALUE)
                    horizontalProgressDrawable.setTint(customColor);
                progressDrawableBase = horizontalProgressDrawable;

                switch (size)
                {
                    case SIZE_DEFAULT:
                        layoutHeight =  (int)getResources().getDimension(R.dimen.z_progressview_horizontal_height_default);
                        // The width is reset to the unset marker so only the bar's height is
                        // forced and the width comes from the layout.
                        layoutWidth = -Integer.MAX_VALUE;
                        break;
                    case SIZE_MINI:
                        layoutHeight =  (int)getResources().getDimension(R.dimen.z_progressview_horizontal_height_mini);
                        layoutWidth = -Integer.MAX_VALUE;
                        break;

                }

                break;
            default:
                indeterminateDrawable=null;
                progressDrawableBase=null;
        }
        setIndeterminateDrawable(indeterminateDrawable);
        setProgressDrawable(progressDrawableBase);
        // Added on each rebuild; the listener removes itself after it first runs, so the sizes
        // just computed are applied on the next layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through ResourceHelper before
     * rebuilding.
     */
    public void setCustomColor(int customColor)
    {
        this.customColor = ResourceHelper.getColor(customColor);
        updateDrawables();
    }

    public void setSize(int size)
    {
        this.size = size;
        updateDrawables();
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {
        @Override
        public void onGlobalLayout()
        {
            // Only set dimensions override the layout params, and reassigning the params asks the
            // view to lay out again with them.
            if(layoutHeight!= -Integer.MAX_VALUE){
                ZProgressView.this.getLayoutParams().height = layoutHeight;

            }
            if(layoutWidth!= -Integer.MAX_VALUE){
                ZProgressView.this.getLayoutParams().width = layoutWidth;
            }

            ZProgressView.this.setLayoutParams(ZProgressView.this.getLayoutParams());

            // Unregistering stops later layout passes from overwriting sizes set on the params
            // afterwards.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Field initializers, layoutListener included, run as soon as super returns, so the listener
     * exists before updateDrawables registers it.
     */
    public ZProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        loadAttributes(attrs);
        updateDrawables();

    }

    public ZProgressView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs);
        updateDrawables();
    }

    /**
     * Reads the type, color and size from XML. The color falls back to the theme's colorAccent,
     * and the other two fall back to VERTICAL and SIZE_DEFAULT.
     */
    public final void loadAttributes(AttributeSet attrs)
    {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ZProgressView);

        progressType = array.getInt(R.styleable.ZProgressView_zprogressview_type, VERTICAL);

        TypedValue value = new TypedValue();
        getContext().obtainStyledAttributes(value.data, new int[]{R.attr.colorAccent}).recycle();

        customColor = array.getColor(R.styleable.ZProgressView_zprogressview_custom_color,
                ThemeAttributeUtils.getThemeColor(getContext(), android.R.attr.colorAccent));

        size = array.getInt(R.styleable.ZProgressView_zprogressview_size, SIZE_DEFAULT);
    }
}
