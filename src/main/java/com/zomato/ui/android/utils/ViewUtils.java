/*
 * Static helpers for Android views and windows. They convert dp and pixels, read the screen,
 * status bar and navigation bar sizes, and show or hide the soft keyboard. They also build
 * backgrounds from GradientDrawable, RippleDrawable and StateListDrawable, animate height and text
 * colour, and show a tooltip. Most background setters build or fetch a drawable and pass it to
 * View.setBackground, and several go through createSolidDrawable, createBorderedDrawable or
 * createRippleDrawableWithRadii. Tooltips pass from showTooltip to showTooltipWithOptions to
 * showConfiguredTooltip, each step adding fixed defaults. The class keeps no mutable state;
 * several methods read resources through ResourceHelper or density through Resources.getSystem(),
 * and some log exceptions to ZCrashLogger instead of throwing.
 */
package com.zomato.ui.android.utils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Property;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.utils.ResourceHelper;
import app.core.ui.components.callbacks.TooltipActionCallback;
import app.ui.triangle.LocationPromptCallback;
import app.snippet.types.DebouncedClickListener;

public class ViewUtils {
    /**
     * Equal to the index getColorIndex returns for an empty, null or unknown colour name.
     */
    public static final int DEFAULT_INDEX = 0;

    static {
        PropertyMode mode = PropertyMode.Verbose;
    }

    /**
     * Matches names exactly and case-sensitively, so "Green" falls through to the final 0. "gold"
     * and "black" both give 6, "disabled" and "grey" both give 5, and "green", null, empty and any
     * unknown name give 0.
     */
    public static int getColorIndex(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return 0;
        }
        if (colorString.equals("green")) {
            return 0;
        }
        if (colorString.equals("gold")) {
            return 6;
        }
        if (colorString.equals("blue")) {
            return 1;
        }
        if (colorString.equals("orange")) {
            return 4;
        }
        if (colorString.equals("black")) {
            return 6;
        }
        if (colorString.equals("disabled") || colorString.equals("grey")) {
            return 5;
        }
        if (colorString.equals("purple")) {
            return 7;
        }
        return 0;
    }

    /**
     * Does nothing when no view has focus or the focused view has no window token; any exception,
     * including one from a null activity, is logged instead of thrown.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            if (!(activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null)) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /** Hides the keyboard that the view's window shows; a view without a window does nothing. */
    public static void hideKeyboard(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        try {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Grows the view's tap area by expansionAreaPx on every side by installing a TouchDelegate on
     * its parent; a view that is gone gets no expansion. A parent holds a single touch delegate,
     * so expanding two children of one parent leaves only the later one in effect.
     */
    public static void expandTouchArea(final View view, View touchTargetView, int expansionAreaPx) {
        // No expansion for views that are gone
        final int i = view.getVisibility() == 8 ? 0 : expansionAreaPx;
        final View view2 = view;
        // Posting defers the work to touchTargetView's message queue, by which time the view has
        // normally been laid out, so getHitRect returns real bounds. With an expansion of 24 px, a
        // hit rect of (100,100,148,148) becomes (76,76,172,172).
        touchTargetView.post(new Runnable() {
            public void run() {
                Rect r = new Rect();
                view.getHitRect(r);
                r.top -= i;
                r.bottom += i;
                r.left -= i;
                r.right += i;
                TouchDelegate touchDelegate = new TouchDelegate(r, view2);
                // A view that has become gone by then, or whose parent is not a View, gets no
                // delegate.
                if (view.getVisibility() != 8 && (view.getParent() instanceof View)) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Shows the cross icon on a sheet's close button and grows its touch area by 8 dp on each
     * side.
     */
    public static void setupCloseButton(android.widget.TextView closeButton) {
        if (closeButton == null) return;
        closeButton.setText(R.string.icon_font_cross);
        // The button is its own post target, so the delegate is set after it is laid out; the 8 dp
        // pass through dpToPx and are truncated to whole pixels.
        expandTouchArea(closeButton, closeButton, (int) dpToPx(8));
    }

    /**
     * The keyboard counts as shown when the view's bottom lies more than 128 dp below the bottom
     * of the window's visible frame, which the keyboard shrinks. At density 3 the gap must exceed
     * 384 px.
     */
    public static boolean isKeyboardVisible(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return ((float) (view.getBottom() - rect.bottom)) > view.getResources().getDisplayMetrics().density * 128.0f;
    }

    /**
     * Reads the layout direction from the application context's configuration, not the given
     * context; a null context or a null application context gives false.
     */
    public static boolean isRtl(Context context) {
        return (context == null || context.getApplicationContext() == null || context.getApplicationContext().getResources().getConfiguration().getLayoutDirection() != 1) ? false : true;
    }

    /**
     * Picks the text for a count from its three forms: one for a count of 1, few for counts that
     * end in 2 to 4 (but not 12 to 14) when the language has that form, many for every other count.
     */
    public static String getPluralText(String one, String few, String many, int count, boolean hasFewForm) {
        if (count == 1) {
            return one;
        }
        // Math.abs lets negative counts use their digits. For 22, lastTwo is 22 and last is 2, so
        // few. For 12 or 112, lastTwo is 12, so many. For -1, the count is not 1 and last is 1, so
        // many. For 0, many.
        int lastTwo = Math.abs(count) % 100;
        int last = lastTwo % 10;
        if (hasFewForm && last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            return few;
        }
        return many;
    }

    /**
     * True only for text that Integer.parseInt accepts. "-12" and "+5" pass, while " 5", "1.5" and
     * "2147483648" (past int range) fail. Null and empty give false without parsing.
     */
    public static boolean isNumeric(String str) {
        boolean z = false;
        if (!TextUtils.isEmpty(str)) {
            try {
                Integer.parseInt(str);
                z = true;
            } catch (Exception e) {
            }
        }
        return z;
    }

    /**
     * Uses the system resources' density rather than a context's and does not round. 8 dp at
     * density 2.75 is 22.0 px, and 5 dp is 13.75 px, which a caller casting to int truncates to
     * 13.
     */
    public static float dpToPx(float dp) {
        return Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /** The inverse of dpToPx: pixels to dp at the system density. */
    public static float pixelToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Removes from the view's current ViewTreeObserver; the listener must be the same instance
     * that was registered.
     */
    public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public static void setFullscreen(Window window) {
        // setSystemUiVisibility replaces the decor view's whole flag set, so flags set on it
        // earlier are cleared.
        window.getDecorView().setSystemUiVisibility(1280);
    }

    /**
     * Builds a new drawable on every call, so the view's previous background is replaced rather
     * than recoloured.
     */
    public static void setOvalBackground(View view, int color, float cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(1);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(color);
        view.setBackground(gd);
    }

    /**
     * Sets the view's bottom margin in pixels; a no-op for a null view or layout params that carry
     * no margins.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    /** Sets the view's top margin in pixels, like {@link #setBottomMargin}. */
    public static void setTopMargin(View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Writes only when the height differs, so an unchanged value triggers neither setLayoutParams
     * nor the layout pass it requests. A null view, or a view without layout params, is left as
     * is.
     */
    public static void setViewHeight(View view, int height) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * radii holds eight values, an x and a y radius for each corner, ordered top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
     */
    public static void setBackgroundWithRadii(View view, int color, float[] radii) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(color);
        gd.setCornerRadii(radii);
        view.setBackground(gd);
    }

    /**
     * The background applied is the one createSolidDrawable builds from color and radius; a radius
     * of 0 or less leaves square corners.
     */
    public static void setRoundedBackground(View view, int color, float radius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(color);
        if (radius > 0.0f) {
            gd.setCornerRadius(radius);
        }
        view.setBackground(createSolidDrawable(color, radius));
    }

    /**
     * The same radius fills all eight corner entries. The ripple in rippleColor plays over the
     * bgColor shape and is clipped by a mask rounded with those radii.
     */
    public static void setRippleBackground(View view, int bgColor, float radius, int rippleColor) {
        float radiusArray[] = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(0);
        shapeDrawable.setColor(bgColor);
        shapeDrawable.setCornerRadii(radiusArray);
        GradientDrawable maskDrawable = new GradientDrawable();
        maskDrawable.setShape(0);
        maskDrawable.setColor(rippleColor);
        maskDrawable.setCornerRadii(radiusArray);
        view.setBackground(createRippleDrawableWithRadii(rippleColor, shapeDrawable, radiusArray, radiusArray));
    }

    /**
     * The border width comes from the bubble_padding_side dimension resource in pixels, not from a
     * parameter.
     */
    public static void setBorderedBackground(View view, int bgColor, float radiusPx, int borderColor) {
        setStrokedBackground(view, bgColor, radiusPx, borderColor, ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side));
    }

    /**
     * Corners stay square when radiusPx is 0 or less, while the stroke is set on every call.
     */
    public static void setStrokedBackground(View $v, int bgColor, float radiusPx, int strokeColor, int strokeWidthPx) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(bgColor);
        if (radiusPx > 0.0f) {
            gd.setCornerRadius(radiusPx);
        }
        gd.setStroke(strokeWidthPx, strokeColor);
        $v.setBackground(gd);
    }

    /**
     * Spreads one radius into the eight-value array and takes the stroke width from the
     * bubble_padding_side dimension.
     */
    public static void setRippleBorderBackground(View view, int bgColor, float radius, int strokeColor, int rippleColor) {
        setRippleBorderBackgroundWithRadii(view, bgColor, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, strokeColor, rippleColor, ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side));
    }

    /**
     * radii serves as the mask's outer radii, so the ripple stays inside the same rounded outline
     * as the bordered shape.
     */
    public static void setRippleBorderBackgroundWithRadii(View view, int bgColor, float[] radii, int strokeColor, int rippleColor, int strokeWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(bgColor);
        gd.setCornerRadii(radii);
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackground(createRippleDrawableWithRadii(rippleColor, gd, radii, radii));
    }

    /**
     * Space above the view's content, in pixels (its top padding); the other paddings stay.
     */
    public static void setSpacing(View view, int spacingPx) {
        view.setPadding(view.getPaddingLeft(), spacingPx, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The four-argument setStroke makes the border dashed. Its width comes from
     * bubble_padding_side, the dash length from padding_small and the gap from padding_very_small,
     * all read as pixel offsets.
     */
    public static void setStrokedBackgroundWithPadding(View $v, int bgColor, float radiusPx, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(bgColor);
        if (radiusPx > 0.0f) {
            gd.setCornerRadius(radiusPx);
        }
        gd.setStroke(ResourceHelper.getDimensionPixelOffset(R.dimen.bubble_padding_side), strokeColor, (float) ResourceHelper.getDimensionPixelOffset(R.dimen.padding_small), (float) ResourceHelper.getDimensionPixelOffset(R.dimen.padding_very_small));
        $v.setBackground(gd);
    }

    public static void setRadiiStrokeBackground(View $v, int background, float[] radii, int strokeColor, int rippleColor, int strokeWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(0);
        gd.setColor(background);
        gd.setCornerRadii(radii);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(strokeColor);
        $v.setBackground(createRippleDrawableWithRadii(rippleColor, gd, radii, radii));
    }

    /**
     * Takes a color resource id (as setStatusBarColor does); failures are logged.
     */
    public static void setStatusBarColorRes(Activity activity, int color) {
        try {
            activity.getWindow().setStatusBarColor(ResourceHelper.getColor(color));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Lets the window draw the system bars' backgrounds itself, so the status bar colour set for
     * the screen shows; a null window is left alone.
     */
    public static void setupWindow(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Lets the window draw under a translucent status bar, so a view of the status bar's height
     * has to stand in for it at the top.
     */
    public static void makeStatusBarTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * True when the activity's content lays out behind the system bars (a translucent or
     * fullscreen status bar, or the layout-fullscreen flags setFullscreen sets), where the window
     * does not resize for the soft keyboard.
     */
    public static boolean isImmersiveMode(Activity activity) {
        // Window flags and the decor view's system UI flags are checked separately, because either
        // one can put content behind the status bar.
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        if ((flags & (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN)) != 0) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /**
     * Takes a color resource id, as its callers pass (R.color ids); a resolved colour value goes
     * to the window's setStatusBarColor directly. Failures are logged.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        try {
            activity.getWindow().setStatusBarColor(ResourceHelper.getColor(color));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * When the view has no layout params, new ones are built from width and the view's current
     * height, which is 0 before the first layout. The width is truncated, so 10.9 becomes 10.
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * A bookmarked icon is always the filled glyph in red, whatever isOverlay says. Only the
     * outline glyph's colour depends on isOverlay: grey over an overlay, white otherwise.
     */
    public static void setBookmarkIcon(boolean isBookmarked, Context context, IconFont iconFont, boolean isOverlay) {
        int norColor = isOverlay ? context.getResources().getColor(R.color.color_disabled_grey) : context.getResources().getColor(R.color.color_white);
        if (isBookmarked) {
            iconFont.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
            iconFont.setTextColor(context.getResources().getColor(R.color.color_red));
            return;
        }
        iconFont.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick));
        iconFont.setTextColor(norColor);
    }

    /**
     * Focus is requested before the keyboard toggle so the input method attaches to editText;
     * failures, such as one from a null activity, are logged.
     */
    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        try {
            editText.requestFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Delegates with fixed options: not shown always, consuming parent touch events, clickable and
     * not animated.
     */
    public static void showTooltip(Context context, final View targetView, final long duration, final CharSequence message, String buttonText, final TooltipActionCallback clickListener) {
        showTooltipWithOptions(context, targetView, duration, message, buttonText, false, true, true, false, null);
    }

    /**
     * With a single value, ofInt starts from the Property's get, the current text colour, and ends
     * at toColor. ArgbEvaluator blends each channel; a packed colour interpolated as a plain int
     * would pass through unrelated colours. The change takes 333 ms on a decelerating curve.
     */
    public static void animateTextColor(TextView target, int toColor) {
        ObjectAnimator anim = ObjectAnimator.ofInt(target, new Property<TextView, Integer>(int.class, "textColor") {
            public Integer get(TextView object) {
                return Integer.valueOf(object.getCurrentTextColor());
            }

            public void set(TextView object, Integer value) {
                object.setTextColor(value.intValue());
            }
        }, new int[]{toColor});
        anim.setDuration(333);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setInterpolator(new DecelerateInterpolator(2.0f));
        anim.start();
    }

    /**
     * Passes a width fraction of 1.0, so the tooltip content spans the full screen width.
     */
    public static void showTooltipWithOptions(Context context, View targetView, long duration, CharSequence message, String buttonText, boolean showAlways, boolean consumeParentTouchEvents, boolean isClickable, boolean isAnimated, TooltipActionCallback clickListener) {
        showConfiguredTooltip(context, targetView, duration, message, buttonText, showAlways, consumeParentTouchEvents, isClickable, isAnimated, clickListener, 1.0f);
    }

    /**
     * Doubles a power-of-two factor while both halved sides, divided by the factor, still exceed
     * the request, so the decoded sides stay larger than requested. For a 4000×3000 image and a
     * 500×500 request, the halves are 2000 and 1500. Factor 2 passes (1000, 750) and 4 fails
     * (375), so the result is 4. An image no larger than the request on either side gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * When the anchor is null or the message empty, this calls clickListener.failed() and shows
     * nothing. With button text the bubble has no shadow and does not consume touches; without it,
     * the bubble has a shadow and consumes them. The bubble appears after duration milliseconds,
     * not at once.
     */
    public static void showConfiguredTooltip(Context context, View targetView, final long duration, final CharSequence message, final String buttonText, boolean showAlways, boolean consumeParentTouchEvents, boolean isClickable, boolean isAnimated, final TooltipActionCallback clickListener, final float widthFraction) {
        View view = targetView;
        CharSequence charSequence = message;
        if (view == null || TextUtils.isEmpty(charSequence)) {
            if (clickListener != null) {
                clickListener.failed();
            }
            return;
        }
        boolean isButtonAvailable = !TextUtils.isEmpty(buttonText);
        boolean showShadow = true;
        boolean consumeTouches = !isButtonAvailable;
        if (isButtonAvailable) {
            showShadow = false;
        }
        // Place the tooltip above the anchor when the anchor sits in the lower half of the screen
        int gravity = getScreenHeight() / 2 <= getScreenRect(targetView).bottom ? 48 : 80;
        // On a 2000 px tall screen, an anchor bottom at 1200 gives 1000 ≤ 1200 and gravity 48,
        // while a bottom at 600 gives 80. getScreenRect uses the measured height, so the anchor
        // should already be measured.
        LocationPromptCallback.Builder builder = new LocationPromptCallback.Builder(context);
        builder.anchorView = view;
        builder.text = charSequence;
        builder.showArrow = false;
        builder.gravity = gravity;
        builder.consumeTouches = consumeTouches;
        builder.showShadow = showShadow;
        builder.animated = isAnimated;
        builder.consumeParentTouchEvents = consumeParentTouchEvents;
        builder.showAlways = showAlways;
        builder.textColor = ResourceHelper.getColor(R.color.z_text_color);
        builder.animationDuration = 500;
        builder.overflowListener = new LocationPromptCallback.OverflowListener() {
        };
        builder.bubbleClickListener = new LocationPromptCallback.BubbleClickListener() {
        };
        // The content is inflated from the nitro_tooltip layout; textViewId names its message
        // view, and its action view is looked up below.
        builder.contentView = LayoutInflater.from(builder.context).inflate(R.layout.nitro_tooltip, null, false);
        builder.textViewId = R.id.message;
        builder.clickable = isClickable;
        final LocationPromptCallback callback = builder.build();
        ViewGroup.LayoutParams layoutParams = callback.contentLayout.getLayoutParams();
        // The width is a fraction of the screen width in pixels, so 1080 × 0.8 gives 864.
        layoutParams.width = (int) (((float) getScreenWidth()) * widthFraction);
        callback.contentLayout.setLayoutParams(layoutParams);
        // The action view is cast to ZTextView and hidden when there is no button text, but the
        // click listener below is attached either way.
        final ZTextView button = (ZTextView) callback.findViewById(R.id.action);
        if (isButtonAvailable) {
            button.setText(buttonText);
        } else {
            button.setVisibility(View.GONE);
        }
        // DebouncedClickListener drops rapid repeat taps. A tap reports onActionClick first, then
        // dismisses the bubble only if it is still showing.
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                TooltipActionCallback listener = clickListener;
                if (listener != null) {
                    listener.onActionClick();
                }
                if (callback.isShowing()) {
                    callback.dismiss();
                }
            }
        });
        // The delayed task runs on the anchor's message queue, calling the listener's onDismiss
        // just before show().
        view.postDelayed(new Runnable() {
            public void run() {
                TooltipActionCallback listener = clickListener;
                if (listener != null) {
                    listener.onDismiss();
                }
                callback.show();
            }
        }, duration);
    }

    /**
     * Exceptions from clearFocus, including the NullPointerException from a null view, are logged
     * rather than thrown.
     */
    public static void clearViewFocus(View view) {
        try {
            view.clearFocus();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Shrinks the view from its last measured height to zero over animDuration ms. At
     * interpolatedTime 0.25, a 200 px view is 200 − 50 = 150 px. Its layout height keeps the value
     * of the last frame before the end, not the original; expandView re-measures and resets it. A
     * view never measured has height 0 and simply goes GONE.
     */
    public static void collapseView(final View view, int animDuration) {
        if (view != null) {
            final int actualHeight = view.getMeasuredHeight();
            Animation animation = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    // On the last frame the view is set GONE instead of being given height 0.
                    if (interpolatedTime == 1.0f) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = actualHeight - ((int) (((float) actualHeight) * interpolatedTime));
                    view.requestLayout();
                }

                // Declares that this animation changes the view's bounds, since its height changes
                // on every frame.
                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            animation.setDuration((long) animDuration);
            view.startAnimation(animation);
        }
    }

    /**
     * Scales only the HSV value (brightness) and keeps hue, saturation and alpha. A value of 0.8
     * turns V 0.5 into 0.4, and a value above 1 brightens instead.
     */
    public static int darkenColor(int color, float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = hsv[2] * value;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Converts with the context's display metrics and rounds to the nearest pixel, unlike dpToPx,
     * which uses the system density and does not round; 1.5 dp at density 2 gives 3.
     */
    public static int dpToPixels(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(1, dpValue, context.getResources().getDisplayMetrics()));
    }

    /**
     * Measures the target height, sets the height to 0 and makes the view visible before the
     * animation starts, so the first frame does not show it at full size. Each frame sets the
     * height to measured × interpolatedTime, so 300 px at 0.5 gives 150. The final frame sets -2
     * instead of the measured pixels.
     */
    public static void expandView(final View view, int animDuration) {
        if (view != null) {
            view.measure(-1, -2);
            final int actualHeight = view.getMeasuredHeight();
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
            Animation animation = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    view.getLayoutParams().height = interpolatedTime == 1.0f ? -2 : (int) (((float) actualHeight) * interpolatedTime);
                    view.requestLayout();
                }

                // Declares that this animation changes the view's bounds, since its height changes
                // on every frame.
                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            animation.setDuration((long) animDuration);
            view.startAnimation(animation);
        }
    }

    /**
     * Unlike createBorderedDrawable, the radius and stroke are set whatever their values.
     */
    public static Drawable createRoundedDrawable(int bgColor, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(1);
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(bgColor);
        return gd;
    }

    /** getRoundedBitmap under the name its callers use. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        return getRoundedBitmap(bitmap, radius);
    }

    /**
     * Draws a rounded rectangle, then draws the bitmap with SRC_IN, so only pixels inside the
     * rounded shape survive and the corners of the ARGB_8888 output stay transparent. The output
     * is a new bitmap the same size as the input. A null bitmap gives null; an OutOfMemoryError or
     * any other failure is logged and the original bitmap comes back unrounded.
     */
    public static Bitmap getRoundedBitmap(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (OutOfMemoryError e) {
            ZCrashLogger.logException(e);
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
        return bitmap;
    }

    /**
     * Returns the root view's handler when it has one. Otherwise it returns a new Handler on the
     * calling thread's looper, which throws if that thread has no looper.
     */
    public static Handler getBindingHandler(ViewDataBinding binding) {
        Handler handler = null;
        if (!(binding == null || binding.getRoot() == null)) {
            handler = binding.getRoot().getHandler();
        }
        return handler == null ? new Handler() : handler;
    }

    /**
     * Any "&#" is stripped and the rest is parsed as hex, so "&#41" gives 'A'. A trailing ';' or
     * non-hex text throws NumberFormatException. Code points above FFFF are cut to 16 bits by the
     * char cast.
     */
    public static String hexEntityToChar(String hex) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(hex)) {
            return "";
        }
        if (hex.startsWith("&#")) {
            hex = hex.replace("&#", "");
        }
        return String.valueOf((char) Integer.parseInt(hex, 16));
    }

    /**
     * Looks the platform dimension up by name in the "android" package. When the device defines
     * none, getIdentifier returns 0 and this method returns 0.
     */
    public static int getNavigationBarHeight(Context c) {
        Resources resources = c.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * getColorFromData runs twice, once for the null check and once for the value; a null
     * ColorData or a null result gives defaultColor.
     */
    public static int resolveColor(Context ctx, ColorData color, int defaultColor) {
        return (color == null || ViewUtilsKt.getColorFromData(ctx, color) == null) ? defaultColor : ViewUtilsKt.getColorFromData(ctx, color).intValue();
    }

    /**
     * Null radii give the mask square corners, so the ripple covers the drawable's whole bounds.
     */
    public static Drawable createRippleDrawable(int color, Drawable backgroundDrawable) {
        return createRippleDrawableWithRadii(color, backgroundDrawable, null, null);
    }

    /**
     * The mask's outer corners come from maskRadii. RoundRectShape takes backgroundRadii as inner
     * radii, which apply only with an inset, and the inset here is null. The ripple in color is
     * clipped to the mask and drawn over background.
     */
    public static Drawable createRippleDrawableWithRadii(int color, Drawable background, float[] backgroundRadii, float[] maskRadii) {
        ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(maskRadii, null, backgroundRadii));
        return new RippleDrawable(ColorStateList.valueOf(color), background, mask);
    }

    /**
     * Corners are square for a radius of 0 or less. Each call returns a new drawable, so
     * recolouring it later does not change other views' backgrounds.
     */
    public static Drawable createSolidDrawable(int color, float radius) {
        GradientDrawable solid = new GradientDrawable();
        solid.setShape(0);
        solid.setColor(color);
        if (radius > 0.0f) {
            solid.setCornerRadius(radius);
        }
        return solid;
    }

    /** A filled rounded rectangle: createSolidDrawable under the name its callers use. */
    /** A rounded rectangle of bgColor as view's background, with a strokeWidth px border of strokeColor (none for 0). */
    public static void setRoundedRectBackground(View view, int bgColor, int radius, int strokeWidth, int strokeColor) {
        // The int radius widens to float, and the arguments are reordered so the stroke colour
        // comes before the width, as getRoundedRectDrawable takes them.
        view.setBackground(getRoundedRectDrawable(bgColor, radius, strokeColor, strokeWidth));
    }

    /**
     * A rounded rectangle of bgColor with a 1dp border of strokeColor as view's background, with a
     * ripple of rippleColor when it is pressed.
     */
    public static void setRoundedRectBackground(View view, int bgColor, float radius, int rippleColor, int strokeColor) {
        // The border is 1 dp rounded to whole pixels, so density 2.75 gives 3 px. With a null
        // mask, the ripple is bounded by the shape layer.
        int strokeWidth = Math.round(view.getResources().getDisplayMetrics().density);
        Drawable shape = getRoundedRectDrawable(bgColor, radius, strokeColor, strokeWidth);
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null));
    }

    /**
     * A filled rounded rectangle without a border, built by createSolidDrawable.
     */
    public static Drawable getRoundedRectDrawable(int color, float radius) {
        return createSolidDrawable(color, radius);
    }

    /** A filled rounded rectangle with a border: createBorderedDrawable under the name its callers use. */
    public static Drawable getRoundedRectDrawable(int color, float radius, int strokeColor, int strokeWidth) {
        return createBorderedDrawable(color, radius, strokeColor, strokeWidth);
    }

    /**
     * Corners are square for a radius of 0 or less; a width of 0 or less gives no border, and
     * borderColor is then unused.
     */
    public static Drawable createBorderedDrawable(int color, float cornerRadius, int borderColor, int borderWidth) {
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setShape(0);
        borderDrawable.setColor(color);
        if (cornerRadius > 0.0f) {
            borderDrawable.setCornerRadius(cornerRadius);
        }
        if (borderWidth > 0) {
            borderDrawable.setStroke(borderWidth, borderColor);
        }
        return borderDrawable;
    }

    /** VISIBLE for a non-empty text, else GONE. */
    public static int visibilityForText(String text) {
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }

    public static int getScreenHeight() {
        return ResourceHelper.getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return ResourceHelper.getDisplayMetrics().widthPixels;
    }

    /** The display's width in pixels, as {@link #getScreenWidth()}. */
    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    /** The display's width in pixels, as {@link #getScreenWidth()}. */
    public static int getDeviceWidth() {
        return getScreenWidth();
    }

    /**
     * Same value as getScreenHeight, the display height in pixels from ResourceHelper's metrics.
     */
    public static int getDeviceHeight() {
        return getScreenHeight();
    }

    /** Makes the view a square of the given size in pixels, width and height alike. */
    public static void setViewSize(View view, int size) {
        // A null view is ignored, and a view without layout params gets new ones of size by size.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            return;
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    /**
     * Uses the measured size, so a view not yet measured yields a zero-size rect at its position.
     * Coordinates are relative to the window, while getScreenRect uses the whole screen.
     */
    public static RectF getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF((float) location[0], (float) location[1], (float) (location[0] + view.getMeasuredWidth()), (float) (location[1] + view.getMeasuredHeight()));
    }

    /**
     * Screen coordinates differ from window coordinates when the window does not start at the
     * screen's top-left corner, as in a dialog; showConfiguredTooltip compares this rect's bottom
     * with half the screen height.
     */
    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF((float) location[0], (float) location[1], (float) (location[0] + view.getMeasuredWidth()), (float) (location[1] + view.getMeasuredHeight()));
    }

    /**
     * StateListDrawable picks the first entry whose states match. The three listed states each
     * show a flat rippleColor, and the empty state set, added last, matches every other state with
     * no drawable. Adding it first would hide the coloured states.
     */
    public static StateListDrawable createPressedStateDrawable(int rippleColor, GradientDrawable mask, float maskCornerRadius) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{16842919}, new ColorDrawable(rippleColor));
        drawable.addState(new int[]{16842908}, new ColorDrawable(rippleColor));
        drawable.addState(new int[]{16843518}, new ColorDrawable(rippleColor));
        drawable.addState(new int[0], null);
        return drawable;
    }

    /**
     * Reads the status bar dimension through ResourceHelper's context. A failed lookup leaves
     * resourceId at -1, and any id of 0 or less gives 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = -1;
        try {
            resourceId = ResourceHelper.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        } catch (Exception e) {
        }
        if (resourceId > 0) {
            result = ResourceHelper.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Same lookup through the given context; exceptions are not caught here, so a null context
     * throws.
     */
    public static int getStatusBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The CharSequence counterpart of visibilityForText, so styled text can be passed; null and
     * empty both count as empty.
     */
    public static int visibilityIfEmpty(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return 8;
        }
        return 0;
    }

    /**
     * Unlike getPluralText, only 2 to 4 themselves get few, so 22 gives multi. Zero gives an empty
     * string unless showAmountIfZero is set, in which case it gets multi; negative amounts also
     * get multi.
     */
    public static String pickPluralForm(String one, String few, String multi, int amount, boolean showAmountIfZero) {
        if (amount == 0 && !showAmountIfZero) {
            return "";
        }
        if (amount == 1) {
            return one;
        }
        if (2 > amount || amount > 4) {
            return multi;
        }
        return few;
    }

    /**
     * Tints a check box's or radio button's button drawable with the given colours per state.
     */
    public static void setButtonTintList(android.widget.CompoundButton button, ColorStateList tint) {
        if (button != null) {
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(button, tint);
        }
    }

    public enum PropertyMode {
        Verbose,
        Non_Verbose
    }

    /**
     * A rounded background of the given fill with a border of strokeWidth pixels in strokeColor.
     */
    public static void setCornerRadiiAndBorder(View view, int color, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackground(gd);
    }

    /**
     * The same background as setCornerRadiiAndBorder, with the stroke colour given before its width.
     */
    public static void setRoundedBackgroundWithStroke(View view, int color, float radius, int strokeColor, int strokeWidth) {
        setCornerRadiiAndBorder(view, color, radius, strokeWidth, strokeColor);
    }
}
