/*
 * Static helpers that apply data to views: outlines and stroked backgrounds, image loads through
 * ZImageLoader with a grey background when the url is empty, text and buttons that can hide when
 * empty or null, colors, spacing and margins, and a child list that reuses or inflates data-bound
 * rows. The methods keep no state. They do not call each other, except that
 * setBackgroundWithStroke forwards to setStroke and loadImageWithResize calls itself again once
 * the view has been laid out. Several return early on a null view or null data, leaving the view
 * as it was.
 */
package app.ui.view2;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ViewBindings {

    /**
     * The outline reaches radius pixels below the view's bottom, so only the top corners show
     * rounded; for height 100 and radius 16 the rect ends at 116 and the bottom arcs are cut off.
     * Clipping makes the content follow the outline.
     */
    public static void setRoundedCorners(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), (int) (v.getHeight() + radius), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** setStroke with pixel sizes, under the name the restaurant rows use. */
    public static void setBackgroundWithStroke(View view, int cornerRadius, int strokeColor, int backgroundColor, int strokeWidth) {
        // The int sizes widen to float; a stroke width of 0 still gets the default from setStroke.
        setStroke(view, cornerRadius, strokeColor, backgroundColor, strokeWidth);
    }

    public static void setStroke(
            View view,
            float cornerRadius,
            int strokeColorState,
            int backgroundColorState,
            float strokeWidth
    ) {
        // A zero width falls back to the dpi_1 dimension in pixels; any other width is truncated
        // when passed on, so 1.7 becomes 1.
        if (strokeWidth == 0F) {
            strokeWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.dpi_1);
        }
        ViewUtils.setStrokedBackground(view,
                backgroundColorState,
                cornerRadius,
                strokeColorState,
                (int) strokeWidth);
    }

    public static void loadImageOrBackground(ImageView imageView, String imageUrl, int placeholderRes) {
        // An empty or null url loads nothing and sets a grey background instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            ZImageLoader.loadImageInternal(imageView,
                    null,
                    imageUrl,
                    0,
                    null,
                    -2147483647,
                    placeholderRes,
                    null);
        } else {
            // Setting the background is wrapped so that a failure is logged rather than thrown out
            // of the binding.
            try {
                imageView.setBackgroundResource(R.color.sushi_grey_100);
            } catch (Throwable t) {
                ZCrashLogger.logException(t);
            }
        }
    }

    public static void setTextOrHide(TextView textView, CharSequence text, TextView.BufferType bufferType) {
        // A null buffer type becomes NORMAL. The text is set before visibility, so a hidden view
        // holds the empty text rather than stale text.
        if (bufferType == null)
            bufferType = TextView.BufferType.NORMAL;
        textView.setText(text, bufferType);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setIconText(
            NitroIconFontTextView textView,
            CharSequence text, String[] fontIconValues,
            int fontIconColors[],
            float lineSpacings[],
            boolean hideTextIfEmpty) {
        // Both branches set the text; only with hideTextIfEmpty is visibility changed, so
        // otherwise a view hidden earlier stays hidden even when it has text.
        if (hideTextIfEmpty) {
            textView.setIconText(text, fontIconValues, fontIconColors, lineSpacings);
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setIconText(text, fontIconValues, fontIconColors, lineSpacings);
        }
    }

    public static void setSupportIconText(
            ZIconSupportTextView textView,
            CharSequence text,
            String[] iconValues,
            int[] colorValues,
            float[] sizeValues,
            boolean hideTextIfEmpty) {
        // Same rule as setIconText, for ZIconSupportTextView.
        if (hideTextIfEmpty) {
            textView.setIconText(text, iconValues, colorValues, sizeValues);
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setIconText(text, iconValues, colorValues, sizeValues);
        }
    }

    public static void setButton(ZButton button, ButtonData buttonData) {
        if (button == null) {
            return;
        }
        // Null data hides the button; unlike setButtonData, this method also manages visibility
        // and binds with the micro spacing dimension.
        if (buttonData != null) {
            button.setVisibility(View.VISIBLE);
            button.bindData(buttonData, R.dimen.sushi_spacing_micro, true);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    public static void setBackgroundColorData(View view, ColorData colorData) {
        if (view == null || colorData == null) {
            return;
        }

        // Resolution may give null, in which case the view keeps its current background.
        Integer color = ViewUtilsKt.getColorFromData(view.getContext(), colorData);
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void setTextColorData(ZIconFontTextView iconFontTextView, ColorData colorData) {
        if (iconFontTextView == null || colorData == null) {
            return;
        }

        // A null color leaves the current text color in place.
        Integer color = ViewUtilsKt.getColorFromData(iconFontTextView.getContext(), colorData);
        if (color != null) {
            iconFontTextView.setTextColor(color);
        }
    }

    public static void applySpacing(View view, LayoutConfigData config) {
        if (view == null || config == null) {
            return;
        }
        // The view's params must already be MarginLayoutParams; each config value goes through
        // ResourceHelper.getDimension2 and is rounded to whole pixels, so 7.5 becomes 8.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(
                Math.round(ResourceHelper.getDimension2(config.getMarginStart())),
                Math.round(ResourceHelper.getDimension2(config.getMarginTop())),
                Math.round(ResourceHelper.getDimension2(config.getMarginEnd())),
                Math.round(ResourceHelper.getDimension2(config.getMarginBottom()))
        );
        // Reassigning the params makes the margin change take effect in the next layout.
        view.setLayoutParams(layoutParams);
        view.setPadding(
                Math.round(ResourceHelper.getDimension2(config.getPaddingStart())),
                Math.round(ResourceHelper.getDimension2(config.getPaddingTop())),
                Math.round(ResourceHelper.getDimension2(config.getPaddingEnd())),
                Math.round(ResourceHelper.getDimension2(config.getPaddingBottom()))
        );
    }

    /** Binds the button to its data; null data leaves the button as it is. */
    public static void setButtonData(ZButton button, ButtonData buttonData) {
        // Visibility is not touched here, and null data is passed on to bindData.
        if (button != null) {
            button.bindData(buttonData);
        }
    }

    public static void setTextData(ZTextView zTextView, ZTextData textData) {
        // A null view or null text data skips the call, leaving the previous text.
        if (zTextView != null && textData != null) {
            ViewUtilsKt.setZTextData(zTextView, textData, 8, null);
        }
    }

    public static void loadImageWithResize(ImageView imageView, String imageUrl, String imageResizeTemplate, float defaultWidthPercent) {
        // An empty url sets the grey background, as in loadImageOrBackground; a url without a
        // template loads unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            String finalUrl = imageUrl;
            if (!TextUtils.isEmpty(imageResizeTemplate)) {
                if (!imageView.isLaidOut()) {
                    // Sizes are only known after layout, so the load waits for the first layout.
                    final String template = imageResizeTemplate;
                    // Copies are needed because defaultWidthPercent and imageResizeTemplate are
                    // reassigned further down, so the anonymous classes cannot capture them
                    // directly.
                    final float widthPercent = defaultWidthPercent;
                    imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removed first so that later layout passes do not start extra loads.
                            v.removeOnLayoutChangeListener(this);
                            // The view counts as laid out only after these listeners return, so
                            // the load runs on the next frame.
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The repeat call runs with the original arguments and takes
                                    // the same path from the start.
                                    loadImageWithResize(imageView, imageUrl, template, widthPercent);
                                }
                            });
                        }
                    });
                    return;
                }
                if (defaultWidthPercent == 0F) {
                    // default to the full width when no percent is given
                    defaultWidthPercent = 1F;
                }
                // Width and height are read after layout; the width is written as a float, for
                // example "540.0".
                imageResizeTemplate = imageResizeTemplate
                        .replaceAll("\\{image_width\\}", String.valueOf(imageView.getWidth() * defaultWidthPercent))
                        .replaceAll("\\{image_height\\}", String.valueOf(imageView.getHeight()));
                // For example, template "w={image_width}&h={image_height}" with width 600, percent
                // 0.9 and height 300 adds "?w=540.0&h=300" after the url.
                finalUrl += "?" + imageResizeTemplate;
            }
            ZImageLoader.loadImageInternal(
                    imageView,
                    null,
                    finalUrl,
                    0,
                    null,
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder,
                    null);
        } else {
            try {
                imageView.setBackgroundResource(R.color.sushi_grey_100);
            } catch (Throwable t) {
                ZCrashLogger.logException(t);
            }
        }
    }

    public static void setSquareSize(View view, int size) {
        // Needs existing layout params; the same size is written to width and height, so 48 gives
        // a 48 by 48 view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    public static void setMarginEnd(View view, int marginEnd) {
        // Views whose params are not margin params are left unchanged.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginEnd(marginEnd);
        view.setLayoutParams(layoutParams);
    }

    public static void setMarginStart(View view, int marginStart) {
        // Same check as setMarginEnd.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(marginStart);
        view.setLayoutParams(layoutParams);
    }

    public static void setMarginTop(View view, float marginTop) {
        // Only a null view returns early, and the params must be MarginLayoutParams. The other
        // three margins are copied, and the top is rounded, so 12.5 becomes 13.
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(marginTop), layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void setRatings(RatingSnippetItem ratingSnippetItem, List<RatingSnippetItemData> ratingData) {
        // A null or empty list leaves the snippet unchanged.
        if (ratingSnippetItem == null || ratingData == null || ratingData.size() == 0) {
            return;
        }
        ratingSnippetItem.bindRatingData(ratingData, null);
    }

    public static <T> void bindListItems(ViewGroup container, List<T> dataList, int layoutRes) {
        // Each inflated child carries its layout resource under this tag, which is how later calls
        // tell whether it can be reused.
        final int TAG_VIEW_TYPE = R.id.view_tag;
        // A zero layout or an empty list removes every child.
        if (layoutRes == 0 || CollectionUtils.isNullOrEmpty(dataList)) {
            container.removeAllViews();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // hide all existing children first
        for (int i = 0; i < container.getChildCount(); i++) {
            View childAt = container.getChildAt(i);
            childAt.setVisibility(View.GONE);
        }

        for (int i = 0; i < dataList.size(); i++) {
            View childAt = container.getChildAt(i);
            Object childTag = null;
            if (childAt != null)
                childTag = childAt.getTag(TAG_VIEW_TYPE);
            T item = dataList.get(i);
            // 151 is the binding variable id the item is bound to
            if (childTag != null &&
                    childTag instanceof Integer && (Integer) childTag == layoutRes) {
                ViewDataBinding binding = DataBindingUtil.getBinding(childAt);
                childAt.setVisibility(View.VISIBLE);
                if (binding != null) {
                    binding.setVariable(151, item);
                }
            } else { //inflate again
                // A mismatched child is replaced in place: it is removed at i and the new root is
                // added at i. Past the last child, addView at i appends.
                if (childAt != null)
                    container.removeViewAt(i);

                // Inflated without attaching, since addView below places it at index i.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
                boolean success = binding.setVariable(151, item);
                if (!success) {
                    container.getResources().getResourceEntryName(layoutRes);
                }
                binding.getRoot().setTag(TAG_VIEW_TYPE, layoutRes);
                container.addView(binding.getRoot(), i);
            }
        }

    }

}
