/*
 * Shows one restaurant row. XML attributes pick which side the image sits on, the padding, the
 * ripple, the wishlist icon and the rating view, and bind methods then fill the name, locality,
 * thumbnail, bookmark state and rating. Constructors with an AttributeSet call readAttributes
 * before init, because init reads those flags to choose the inflated layout and the visibilities;
 * the plain-context constructor keeps the field defaults. After construction, setRestaurant or
 * setRestaurantFromWishlistItem fill the views, and the click setters wrap a ClickListener for the
 * row, a long press, or the bookmark icon.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zomato.ui.android.R;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.Wishlistitem;
import com.zomato.zimageloader.ZImageLoader;

import app.core.interactions.listeners.ClickListener;
import app.animation.AnimationHelper;
import app.config.token.NetworkUtils;

public class RestaurantSnippet extends RelativeLayout {

    public enum BackgroundType {
        LIGHT,
        DARK
    }

    public enum RestImageAlignment {
        LEFT,
        RIGHT
    }

    /**
     * Field defaults apply when no AttributeSet is given, and readAttributes overwrites them. Only
     * init acts on them, so changing a field after construction does not re-inflate or re-pad the
     * view.
     */
    public BackgroundType backgroundType = BackgroundType.LIGHT;
    public boolean wishlistActionEnabled = false;
    public boolean showRatingView;
    public boolean intrinsicPadding = false;
    public boolean intrinsicPaddingSmall = false;
    public boolean rippleFeedback = true;
    /**
     * Chooses which layout file init inflates; both files must contain every view id looked up
     * there, since those views are used without null checks.
     */
    public RestImageAlignment restImageAlignment = RestImageAlignment.LEFT;


    // views
    public IconFont rightIconFont;
    public ZTextView nameText;
    public ZTextView addressText;
    public ZImageView imageView;
    public View rightClickDummy;
    public ZRatingView ratingView;
    public View photoMask;


    public RestaurantSnippet(Context context) {
        super(context);
        init(context);
    }

    public RestaurantSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
        init(context);
    }

    public RestaurantSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, context);
        init(context);
    }

    public final void readAttributes(AttributeSet attributeSet, Context context) {
        // Unset attributes fall back to false, except rippleFeedback, which defaults to true;
        // typedArray is recycled at the end, so it must not be read after that.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RestaurantSnippet);
        wishlistActionEnabled = typedArray.getBoolean(R.styleable.RestaurantSnippet_wishlist_action_enabled, false);
        showRatingView = typedArray.getBoolean(R.styleable.RestaurantSnippet_restaurantsnippet_show_rating_view, false);
        intrinsicPadding = typedArray.getBoolean(R.styleable.RestaurantSnippet_restaurantsnippet_intrinsic_padding, false);
        intrinsicPaddingSmall = typedArray.getBoolean(R.styleable.RestaurantSnippet_restaurantsnippet_intrinsic_padding_small, false);
        int mBackgroundType = typedArray.getInt(R.styleable.RestaurantSnippet_restaurantsnippet_background_type, 0);
        int imageAlignment = typedArray.getInt(R.styleable.RestaurantSnippet_restaurantsnippet_rest_image_alignment, 0);
        // Each enum attribute maps 0 to the first constant and 1 to the second; any other integer
        // matches no case and keeps the current value, e.g. 2 leaves backgroundType at LIGHT.
        switch (mBackgroundType) {
            case 0:
                backgroundType = BackgroundType.LIGHT;
                break;
            case 1:
                backgroundType = BackgroundType.DARK;
                break;
        }

        switch (imageAlignment) {
            case 0:
                restImageAlignment = RestImageAlignment.LEFT;
                break;
            case 1:
                restImageAlignment = RestImageAlignment.RIGHT;
                break;
        }
        rippleFeedback = typedArray.getBoolean(R.styleable.RestaurantSnippet_restaurantsnippet_ripple_feedback, true);
        typedArray.recycle();
    }

    public final void init(Context context) {

        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The ripple background is set first and is swapped for transparent below when
        // rippleFeedback is false; a DARK background type later replaces it with a solid color.
        setBackgroundResource(R.drawable.feedback_ripple);
        if (restImageAlignment == RestImageAlignment.LEFT) {
            LayoutInflater.from(context).inflate(R.layout.snippets_restaurant, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.snippets_restaurant_right, this, true);
        }

        rightIconFont = findViewById(R.id.restaurant_snippet_iconfont_right);
        nameText = findViewById(R.id.restaurant_snippet_name);
        addressText = findViewById(R.id.restaurant_snippet_address);
        imageView = findViewById(R.id.restaurant_snippet_image);
        rightClickDummy = findViewById(R.id.iconfont_right_click_dummy);
        ratingView = findViewById(R.id.restaurant_snippet_rating);
        photoMask = findViewById(R.id.restaurant_photo_mask);
        // Sizes the photo mask from fixed dimensions in code, overriding whatever size the
        // inflated layout gave it.
        photoMask.getLayoutParams().height = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_height);
        photoMask.getLayoutParams().width = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_width);

        if (!rippleFeedback) {
            setBackgroundResource(R.color.color_transparent);
        }

        if (!wishlistActionEnabled) {
            rightIconFont.setVisibility(GONE);
        } else {
            rightIconFont.setVisibility(VISIBLE);
        }

        setZBackgroundType(backgroundType);
        // Top and bottom padding always apply, while side padding applies only with
        // intrinsicPadding; e.g. intrinsicPadding true and intrinsicPaddingSmall false gives
        // padding_side left and right and padding_medium top and bottom.
        int topBottomPadding = getTopBottomPadding();
        if (intrinsicPadding) {
            setPadding((int) getResources().getDimension(R.dimen.padding_side), topBottomPadding, (int) getResources().getDimension(R.dimen.padding_side), topBottomPadding);
        } else {
            setPadding(0, topBottomPadding, 0, topBottomPadding);
        }
        invalidate();
    }

    public String getRestaurantName() {
        return String.valueOf(nameText.getText());
    }

    public int getTopBottomPadding() {
        // Pixel offsets truncate the dimension to an int.
        return intrinsicPaddingSmall ? getResources().getDimensionPixelOffset(R.dimen.padding_small) : getResources().getDimensionPixelOffset(R.dimen.padding_medium);
    }

    public void setImage(String url) {

        ZImageLoader.loadImage(imageView, null, url);
    }

    public void setOnClickListenerOnRightIcon(final ClickListener listener) {
        // Without wishlistActionEnabled no listener is attached, so calling this on a snippet
        // whose icon is hidden does nothing.
        if (wishlistActionEnabled) {
            rightClickDummy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, the icon stays unchanged, the listener is not called, and a
                    // toast is shown instead.
                    if ((NetworkUtils.isNetworkAvailable(getContext()))) {
                        // toggle the bookmark icon between empty and filled
                        Context context = getContext();
                        TextView iconView = rightIconFont;
                        int disabledColor = context.getResources().getColor(R.color.color_disabled_grey);
                        // Compares the icon's current glyph with the empty bookmark. Empty becomes
                        // filled and red, and any other glyph, including the filled one, becomes
                        // empty and grey. The listener runs after this optimistic toggle.
                        if (iconView.getText().equals(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick))) {
                            iconView.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
                            iconView.setTextColor(context.getResources().getColor(R.color.color_red));
                        } else {
                            iconView.setText(context.getResources().getString(R.string.iconfont_navbar_bookmark_thick));
                            iconView.setTextColor(disabledColor);
                        }
                        listener.onClick(v);
                        AnimationHelper.getInstance(null).scaleAnimate(v, 100L, 0.7F, 0.2F, 0.1F);
                    } else {
                        Toast.makeText(RestaurantSnippet.this.getContext(), R.string.emptycases_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void setOnLongSnippetClickListener(final ClickListener listener) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onClick(v);
                // Returning true consumes the long press, so a normal click does not also fire for
                // the same gesture.
                return true;
            }
        });
    }

    public void setOnSnippetClickListener(final ClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }


    public void setRestaurant(RestaurantCompact restaurantCompact) {
        // A null restaurant leaves every view as it was, including any earlier restaurant's data.
        if (restaurantCompact == null) {
            return;
        }

        nameText.setText(restaurantCompact.getName());
        String locality = restaurantCompact.getLocality();
        // Prefers the verbose locality when it is non-empty; e.g. an empty verbose value keeps the
        // plain locality.
        if (!TextUtils.isEmpty(restaurantCompact.getLocalityVerbose())) {
            locality = restaurantCompact.getLocalityVerbose();
        }
        addressText.setText(locality);

        // Catching OutOfMemoryError here lets the bookmark and rating steps below still run if the
        // thumbnail load fails that way.
        try {
            ZImageLoader.loadImage(imageView, null, restaurantCompact.getThumbimage());
        }
        catch (OutOfMemoryError e){
            e.printStackTrace();
        }

        if (wishlistActionEnabled) {
            ViewUtils.setBookmarkIcon(restaurantCompact.isUserWishlist(), getContext(), rightIconFont, true);
        }

        if (showRatingView) {
            // Visibility is changed only when it differs, which avoids a redundant set on rebinds.
            if (ratingView.getVisibility() != VISIBLE) {
                ratingView.setVisibility(VISIBLE);
            }
            ratingView.setBackgroundColor(restaurantCompact.getRatingColor());
            ratingView.setRating(restaurantCompact.getRatingEditorOverall());
        } else {
            if (ratingView.getVisibility() != GONE)
                ratingView.setVisibility(GONE);
        }
    }

    public void setRestaurantFromWishlistItem(Wishlistitem restaurantCompact) {
        if (restaurantCompact != null) {

            nameText.setText(restaurantCompact.getName());
            String locality = restaurantCompact.getLocality();
            String localityVerbose = restaurantCompact.getLocalityVerbose();
            if (!TextUtils.isEmpty(localityVerbose)) {
                locality = localityVerbose;
            }

            addressText.setText(locality);
            try {
                ZImageLoader.loadImage(imageView, null, restaurantCompact.getThumb());
            }  catch (Error | Exception e) {
                if (wishlistActionEnabled) {
                    ViewUtils.setBookmarkIcon(restaurantCompact.isWishList(), getContext(), rightIconFont, true);
                    if (restaurantCompact.isWishList()) {
                        rightIconFont.setTextColor(getResources().getColor(R.color.color_red));
                        rightIconFont.setText(getResources().getString(R.string.iconfont_navbar_bookmark_filled_thick));
                    } else {
                        rightIconFont.setTextColor(getResources().getColor(R.color.color_disabled_grey));
                        rightIconFont.setText(getResources().getString(R.string.iconfont_navbar_bookmark_thick));
                    }
                }

            }
        }

        // Runs even for a null item, so the rating view is hidden after this call regardless of
        // showRatingView.
        ratingView.setVisibility(GONE);

    }

    public void setWishList(boolean isWishList) {
        // Delegates to ViewUtils without checking wishlistActionEnabled, so it updates the icon
        // even when the icon is hidden.
        ViewUtils.setBookmarkIcon(isWishList, getContext(), rightIconFont, true);
    }

    public void setZBackgroundType(BackgroundType type) {
        this.backgroundType = type;
        // Only DARK changes the background; switching back to LIGHT does not restore the ripple or
        // transparent background set in init.
        if (type == BackgroundType.DARK) {
            setBackgroundColor(getResources().getColor(R.color.background_material_light));
        }
    }
}
