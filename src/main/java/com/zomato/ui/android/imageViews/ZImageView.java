package com.zomato.ui.android.imageViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.utils.ViewUtils;

import app.ui.view2.ViewBindings;
import app.utils.CollectionUtils;
import app.net.livedata.BaseApiCallback;
import app.telveria.network.CountriesApi;
import app.config.token.NetworkUtils;

import java.util.ArrayList;

/**
 * ImageView whose size, scale type and corner rounding depend on its ZImageViewType.
 */

public class ZImageView extends ImageView {

    public enum ZImageViewType {
        DEFAULT,
        RESTAURANT_SMALL,
        RESTAURANT_NORMAL,
        RESTAURANT_BIG,
        USER,
        USER_CIRCULAR,
        USER_CIRCULAR_BIG,
        USER_SMALL,
        EMPTY_CASE
    }

    public ZImageViewType type = ZImageViewType.DEFAULT;
    public int width;
    public int height;
    public int cornerRadius;

    public ZImageView(Context context) {
        super(context);
        configureSize();
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        // Attributes must be read before configureSize, because the size depends on the type taken
        // from XML.
        configureSize();
    }

    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        configureSize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
        configureSize();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZImageView);
        // The attribute value is mapped by number rather than by enum ordinal; 5 has no mapping
        // and, like a missing attribute (-1), falls back to DEFAULT.
        int index = typedArray.getInt(R.styleable.ZImageView_image_type, -1);

        if (index == 0) {
            type = ZImageViewType.USER;
        } else if (index == 1) {
            type = ZImageViewType.RESTAURANT_BIG;
        } else if (index == 2) {
            type = ZImageViewType.RESTAURANT_NORMAL;
        } else if (index == 3) {
            type = ZImageViewType.RESTAURANT_SMALL;
        } else if (index == 4) {
            type = ZImageViewType.USER_SMALL;
        } else if (index == 6) {
            type = ZImageViewType.EMPTY_CASE;
        } else if (index == 7) {
            type = ZImageViewType.USER_CIRCULAR;
        } else if (index == 8) {
            type = ZImageViewType.USER_CIRCULAR_BIG;
        } else {
            type = ZImageViewType.DEFAULT;
        }
        // The TypedArray must be recycled once read; it is only read inside this method.
        typedArray.recycle();
    }

    public final void configureSize() {
        // Layout previews skip dimension lookups, so edit-mode views keep zero sizes and the
        // default scale type.
        if (isInEditMode()) {
            return;
        }
        // Branches only ever assign fields, never reset them, so switching type through
        // setImageViewType can carry over a cornerRadius or height from the previous type.
        if (type == ZImageViewType.RESTAURANT_SMALL) {
            setScaleType(ScaleType.CENTER_CROP);
            width = (int) getResources().getDimension(R.dimen.zimageview_restaurant_small_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_restaurant_small_height);
            cornerRadius = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_corner_radius);
        } else if (type == ZImageViewType.RESTAURANT_NORMAL) {
            setScaleType(ScaleType.CENTER_CROP);
            width = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_height);
        } else if (type == ZImageViewType.RESTAURANT_BIG) {
            setScaleType(ScaleType.CENTER_CROP);
            width = (int) getResources().getDimension(R.dimen.zimageview_restaurant_big_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_restaurant_big_height);
            cornerRadius = (int) getResources().getDimension(R.dimen.zimageview_restaurant_normal_corner_radius);
        } else if (type == ZImageViewType.USER) {
            setScaleType(ScaleType.FIT_XY);
            width = (int) getResources().getDimension(R.dimen.zimageview_user_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_user_height);
        } else if (type == ZImageViewType.USER_CIRCULAR) {
            setScaleType(ScaleType.FIT_XY);
            width = (int) getResources().getDimension(R.dimen.zimageview_user_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_user_height);
            // Twice the width is well beyond half of either side, so the rounding covers the whole
            // edge and gives a circle when the view is square.
            cornerRadius = ((int) getResources().getDimension(R.dimen.zimageview_user_width)) * 2;
        } else if (type == ZImageViewType.USER_CIRCULAR_BIG) {
            setScaleType(ScaleType.FIT_XY);
            width = (int) getResources().getDimension(R.dimen.ziamgeview_user_circular_big_width);
            height = (int) getResources().getDimension(R.dimen.ziamgeview_user_circular_big_height);
            cornerRadius = ((int) getResources().getDimension(R.dimen.ziamgeview_user_circular_big_width)) * 2;
        } else if (type == ZImageViewType.USER_SMALL) {
            setScaleType(ScaleType.FIT_XY);
            width = (int) getResources().getDimension(R.dimen.zimageview_user_small_width);
            height = (int) getResources().getDimension(R.dimen.zimageview_user_small_height);
            cornerRadius = ((int) getResources().getDimension(R.dimen.zimageview_user_small_width)) * 2;
        } else if (type == ZImageViewType.EMPTY_CASE) {
            setScaleType(ScaleType.FIT_CENTER);
            // Only the width is set here; onMeasure uses it as a maximum width instead of a fixed
            // size.
            width = (int) getResources().getDimension(R.dimen.image_emptycase_size);
        }
    }

    public ZImageViewType getImageViewType() {
        return type;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (type != ZImageViewType.DEFAULT) {
            if (type == ZImageViewType.EMPTY_CASE) {
                // EMPTY_CASE keeps the measured height and only caps the width, letting
                // adjustViewBounds derive the height from the drawable's aspect ratio.
                setMaxWidth(width);
                setAdjustViewBounds(true);
                requestLayout();
            } else {
                // Every typed view except DEFAULT reports the fixed width and height set in
                // configureSize, ignoring the measure specs from the parent.
                setMeasuredDimension(width, height);
            }
        }
    }

    /**
     * Loads the flag of the given country into this view.
     */
    public void setCountryFlag(int country_id) {

        // Ids of zero or below are ignored, and the view keeps whatever image it already shows.
        if (country_id <= 0)
            return;

        // The placeholder is shown while the request runs, so an earlier flag is not left visible.
        ViewBindings.loadImageOrBackground(this, "", R.drawable.icon_ads_place_holder);

        CountriesApi callGetCountryList = RetrofitHelper.createService(CountriesApi.class);
        callGetCountryList.getCountryById(country_id, NetworkUtils.getCommonParams()).enqueue(new BaseApiCallback<CountriesResponse>() {

            @Override
            public void onFailureImpl(Call<CountriesResponse> call, Throwable t) {
                ViewBindings.loadImageOrBackground(ZImageView.this, "", R.drawable.icon_ads_place_holder);
            }

            @Override
            public void onResponseImpl(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                // A failed HTTP status, a null body, a status other than "success" and an empty
                // country list are all sent to onFailure, which shows the placeholder.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        onFailure(call, new Throwable("Invalid API response"));
                        return;
                    }
                    String status = response.body().getStatus();
                    if (!"success".equals(status)) {
                        onFailure(call, new Throwable("Invalid API response"));
                    } else {
                        ArrayList<Country> country = response.body().getCountries();
                        if (CollectionUtils.isNullOrEmpty(country)) {
                            onFailure(call, new Throwable("Invalid API response"));
                        } else {
                            // Only the first country in the response is used.
                            Country c = country.get(0);
                            String url = "";
                            if (c != null) {
                                url = c.getCountryFlagUrl();
                            }

                            // The view is made visible only when a flag URL exists; otherwise its
                            // visibility is left as it was and the placeholder is loaded.
                            if (!TextUtils.isEmpty(url)) {
                                ZImageView.this.setVisibility(View.VISIBLE);
                            }
                            ViewBindings.loadImageOrBackground(ZImageView.this, url, R.drawable.icon_ads_place_holder);
                        }
                    }
                } else {
                    onFailure(call, new Throwable("Invalid API response"));
                }
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {

        Bitmap roundedBitmap = bitmap;
        // USER and RESTAURANT_NORMAL bitmaps are passed through unrounded; every other type,
        // DEFAULT included, goes through getRoundedCornerBitmap with cornerRadius, which stays 0
        // for types that never assign it.
        if (type != ZImageViewType.USER
                && type != ZImageViewType.RESTAURANT_NORMAL) {
            roundedBitmap = ViewUtils.getRoundedCornerBitmap(bitmap, cornerRadius);
        }
        super.setImageBitmap(roundedBitmap);
    }

    /**
     * Decodes the resource and passes it through setImageBitmap so the type's rounding applies.
     */
    @Override
    public void setImageResource(int resId) {
        // The resource is decoded to a bitmap so the type's rounding applies; a resource that is
        // not a bitmap decodes to null.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
        setImageBitmap(bm);
    }


    /**
     * The new size takes effect on the next measure pass; this method itself does not request a
     * layout.
     */
    public void setImageViewType(ZImageViewType type) {
        this.type = type;
        this.configureSize();
    }
}
