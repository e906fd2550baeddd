/*
 * Builds a LinearLayout strip of small plain views, one per item, where the selected item gets one
 * background drawable and the others get another, and each view is started through an Animator.
 * Every constructor runs init, which reads the styled attributes (or fixed defaults), fills any
 * missing size with a 10dp fallback and inflates four animators. createIndicators then optionally
 * derives a shrunken width and calls addIndicator once per position. The public size, drawable and
 * animator fields are the state shared between these steps, so init must have run before
 * createIndicators.
 */
package circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

public class CircleIndicator2 extends LinearLayout {

    /**
     * Sizes in pixels, where -1 means not set; init replaces any negative value with the 10dp
     * fallback.
     */
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;
    public int indicatorMargin = -1;

    /**
     * Four separately inflated animators, each retargeted to whichever indicator addIndicator was
     * last called with it.
     */
    public Animator animatorDefault;
    public Animator animatorReverse;
    public Animator animatorInstant;
    public Animator animatorReverseInstant;

    public int selectedDrawable;
    public int unselectedDrawable;
    /**
     * Set only from the ci_resize attribute; when true, computedWidth replaces indicatorWidth for
     * every indicator added.
     */
    public boolean autoResize = false;
    public int computedWidth = -1;

    public int selectedIndex = -1;

    /**
     * Available width is the device width minus this view's own start and end margins; the cast
     * requires this view's layout params to be set and to be MarginLayoutParams.
     */
    private int getScreenWidth() {
        int startMargin = ((MarginLayoutParams) getLayoutParams()).getMarginStart();
        int endMargin = ((MarginLayoutParams) getLayoutParams()).getMarginEnd();
        return ViewUtils.getDeviceWidth() - startMargin - endMargin;
    }

    public void addIndicator(int orientation, int backgroundDrawableId, Animator animator) {
        // One Animator object serves every indicator, so one that is still running is ended and
        // cancelled before it is pointed at the new view.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        final View Indicator = new View(getContext());
        Indicator.setBackgroundResource(backgroundDrawableId);
        // addView with a width and height gives the child LinearLayout's default layout params,
        // which is why the cast on the next line holds.
        addView(Indicator, autoResize ? computedWidth : indicatorWidth, indicatorHeight);
        final LayoutParams params = (LayoutParams) Indicator.getLayoutParams();
        // Margins go only along the strip's axis, so neighbouring indicators sit two
        // indicatorMargin apart.
        if (orientation == HORIZONTAL) {
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
        } else {
            params.topMargin = indicatorMargin;
            params.bottomMargin = indicatorMargin;
        }
        Indicator.setLayoutParams(params);
        // With the zero-duration animators that createIndicators passes, start shows the end state
        // at once.
        animator.setTarget(Indicator);
        animator.start();
    }

    public CircleIndicator2(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircleIndicator2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Adds count indicators after any existing children without removing them; a
     * selectedItemPosition outside 0..count-1 leaves every indicator unselected.
     */
    public void createIndicators(int count, int selectedItemPosition) {
         int orientation = getOrientation();
        // When resizing, shrink the indicators so that all of them fit into the available width
        if (autoResize) {
            // Example: device width 1080, own margins 0, indicatorMargin 30, indicatorWidth 30,
            // indicatorHeight 40 give screenWidth 1110, totalSize 90 and minCount 12; for count
            // 15, maxWidth is 1110/15 - 60 = 14.
            int screenWidth = getScreenWidth() + indicatorMargin;
            int totalSize = indicatorWidth + (indicatorMargin * 2);
            int minCount = screenWidth / totalSize;
            // When fewer than minCount indicators are requested, or not even one slot fits, the
            // configured width is kept.
            if (minCount > 0 && count >= minCount) {
                int maxWidth = screenWidth / count - (indicatorMargin * 2);
                // The lower bound is 10 px when indicators are taller than wide, otherwise the
                // height; in the example above it is 10, so computedWidth becomes max(10, 14) =
                // 14.
                int minWidth = Math.max(indicatorHeight > indicatorWidth ? 10 : indicatorHeight, maxWidth);
                computedWidth = minWidth;
            } else computedWidth = indicatorWidth;
        }

        for (int i = 0; i < count; i++) {
            if (selectedItemPosition == i) {
                addIndicator(orientation, selectedDrawable, animatorInstant);
            } else {
                addIndicator(orientation, unselectedDrawable, animatorReverseInstant);
            }
        }
    }

    /**
     * Plays an animator backwards by mapping progress p to |1 - p|, so 0.25 becomes 0.75 and 1
     * becomes 0.
     */
    public class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(final float value) {
            return Math.abs(1.0f - value);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        int animatorResId=R.animator.scale_with_alpha;
        int animatorReverseResId=0;
        int backgroundResId=R.drawable.red_radius;
        int backgroundUnselectedResId=backgroundResId;
        int orientation=-1;
        int gravity=-1;

        // Without attributes the sizes stay unset, so the 10dp fallback applies below, and
        // autoResize stays false.
        if (attrs == null) {
            indicatorWidth = -1;
            indicatorHeight = -1;
            indicatorMargin = -1;

            animatorReverseResId = 0;
            backgroundResId = R.drawable.red_radius;
            backgroundUnselectedResId = R.drawable.red_radius;
            // 0 is HORIZONTAL.
            orientation = 0;
            gravity = Gravity.CENTER;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);

            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

            animatorResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.scale_with_alpha);
            animatorReverseResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);

            backgroundResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.red_radius);
            backgroundUnselectedResId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, backgroundResId);
            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);
            autoResize = typedArray.getBoolean(R.styleable.BaseCircleIndicator_ci_resize, false);

            typedArray.recycle();
        }

        // 10dp converted to pixels and rounded to the nearest whole number, e.g. a density of 3.0
        // gives 30.
        int radius = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                getResources().getDisplayMetrics()) + 0.5f);

        indicatorWidth = (indicatorWidth < 0) ? radius : indicatorWidth;
        indicatorHeight = (indicatorHeight < 0) ? radius : indicatorHeight;
        indicatorMargin = (indicatorMargin < 0) ? radius : indicatorMargin;

        Animator animatorOut = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        animatorDefault = animatorOut;

        // Each field gets its own inflated instance because an Animator holds a single target.
        animatorInstant = AnimatorInflater.loadAnimator(getContext(), animatorResId);
        animatorInstant.setDuration(0);

        Animator animatorIn;
        // A zero reverse id means no reverse resource was given, so the forward animator is played
        // backwards through ReverseInterpolator.
        if (animatorReverseResId == 0) {
            animatorIn = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animatorIn.setInterpolator(new ReverseInterpolator());
        } else {
            animatorIn = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }
        animatorReverse = animatorIn;

        Animator animatorIn2;
        if (animatorReverseResId == 0) {
            animatorIn2 = AnimatorInflater.loadAnimator(getContext(), animatorResId);
            animatorIn2.setInterpolator(new ReverseInterpolator());
        } else {
            animatorIn2 = AnimatorInflater.loadAnimator(getContext(), animatorReverseResId);
        }
        animatorReverseInstant = animatorIn2;
        animatorReverseInstant.setDuration(0);

        selectedDrawable = (backgroundResId == 0)
                ? R.drawable.red_radius : backgroundResId;

        unselectedDrawable = (backgroundUnselectedResId == 0)
                ? backgroundResId : backgroundUnselectedResId;

        // Only VERTICAL gives a vertical strip; the -1 default and any other value give a
        // horizontal one.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        // A negative gravity, including the -1 default, falls back to CENTER.
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
    }
}
