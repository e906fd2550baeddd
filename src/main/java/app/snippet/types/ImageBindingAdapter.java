package app.snippet.types;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zomato.zimageloader.ZImageLoader;

/**
 * Static view setters that the generated bindings and view code call: image loading (through
 * ZImageLoader), rounded corners, paddings, margins, alpha and aspect ratio.
 */
public class ImageBindingAdapter {

    /** Resource ids start at 0x01000000; ZImageLoader's image types are small codes. */
    private static final int FIRST_RESOURCE_ID = 0x01000000;

    public static void loadImage(ImageView imageView, String url) {
        ZImageLoader.loadImageSimple(imageView, url);
    }

    /**
     * The int is a placeholder drawable when it is a resource id, else a ZImageLoader image type.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderOrType) {
        if (placeholderOrType >= FIRST_RESOURCE_ID) {
            ZImageLoader.loadImageWithSize(imageView, null, url, placeholderOrType, placeholderOrType);
        } else {
            ZImageLoader.loadImageWithPlaceholder(imageView, null, url, placeholderOrType);
        }
    }

    public static void setImageUrl(ImageView imageView, String url) {
        ZImageLoader.loadImageSimple(imageView, url);
    }

    public static void setImageUrl(ImageView imageView, String url, int imageType) {
        ZImageLoader.loadImageWithPlaceholder(imageView, null, url, imageType);
    }

    public static void setImage(ImageView imageView, String url, int imageLoadMode) {
        ZImageLoader.loadImageWithPlaceholder(imageView, null, url, imageLoadMode);
    }

    public static void setImageLocation(ImageView imageView, String url) {
        ZImageLoader.loadImageSimple(imageView, url);
    }

    /** Clips the view (and its children) to a rounded rectangle of the given radius in px. */
    public static void setCornerRadius(View view, final float radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
        view.invalidateOutline();
    }

    public static void setCornerRadius(View view, int radius) {
        setCornerRadius(view, (float) radius);
    }

    public static void setRoundedCorners(FrameLayout layout, int radius) {
        setCornerRadius(layout, (float) radius);
    }

    public static void setBottomPadding(View view, int bottomPadding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
    }

    public static void setMarginBottom(View view, float bottomMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) bottomMargin;
            view.setLayoutParams(params);
        }
    }

    /** Space before the view: its start margin. */
    public static void setSpacing(View view, int spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(spacing);
            view.setLayoutParams(params);
        }
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** Sizes the view's height from its width: height = width / aspectRatio (ratio > 0 only). */
    public static void setAspectRatio(final View view, final float aspectRatio) {
        if (aspectRatio <= 0) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && view.getWidth() > 0) {
                    params.height = (int) (view.getWidth() / aspectRatio);
                    view.setLayoutParams(params);
                }
            }
        });
    }

    /** The layout style is the LinearLayout orientation (0 horizontal, 1 vertical). */
    public static void setLayoutStyle(LinearLayout layout, int layoutStyle) {
        layout.setOrientation(layoutStyle == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }
}
