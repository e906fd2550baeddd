/*
 * Shows a non-focusable country field whose text is a flag image, an optional dropdown icon and an
 * ISD code string. Its state comes from XML attributes or setCountry; loadCountryFlag then shows a
 * placeholder flag, fetches the country by id over the network and loads the flag URL through an
 * image loader callback bound to this view. Each flag change rebuilds the whole text through
 * buildDisplayText, which lays out spaces that spans then draw over with the image and icon.
 * Network callbacks check the country id they were started for, so a reply that arrives after the
 * id changed is dropped.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.zimageloader.ZImageLoader;

import app.snippet.types.SubtextSpan;
import app.caption.edittext.EditTextImageLoaderCallback;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import app.telveria.network.CountriesApi;
import app.config.token.NetworkUtils;
import app.network.BaseApiCallback;

import java.util.ArrayList;

public class IsdEditText extends ZEditTextFinal {
    /**
     * The ISD code text shown after the flag; when null or empty only the padding spaces are
     * shown.
     */
    public String text8;
    /**
     * The country id sent to the API; zero or negative means no lookup, only the placeholder.
     */
    public int countryCode;
    /**
     * Taken from the first country in the response, or "" if that entry is null.
     */
    public String countryFlagUrl = "";
    /**
     * Only setCountry turns this on; XML cannot.
     */
    public boolean showDropdownIcon = false;
    /**
     * Puts the dropdown icon after the code instead of before the flag.
     */
    public boolean selectorIsRight = false;

    public IsdEditText(final Context context) {
        super(context);
        init();
    }

    /**
     * Static route to the private setter, used by the request failure callback.
     */
    public static void setCountryFlag(IsdEditText isdEditText, Drawable picture) {
        isdEditText.setCountryFlagDrawable(picture);
    }

    private void setCountryFlagDrawable(Drawable drawable) {
        if (drawable != null) {
            // The flag box is two thirds of 35 by 24 dp, with integer division in pixels; at
            // density 2 that is 70 by 48 px, giving 46 by 32.
            final int times2 = ViewUtils.dpToPixels(getContext(), 35.0F);
            final int times3 = ViewUtils.dpToPixels(getContext(), 24.0F);

            final int width = times2 * 2 / 3;
            final int height = times3 * 2 / 3;

            // ImageSpan draws the drawable within its bounds, so these must be set before the span
            // is built.
            drawable.setBounds(0, 0, width, height);
            // BufferType.SPANNABLE keeps the spans when the text is stored.
            viewHolder.editText.setText(buildDisplayText(drawable), TextView.BufferType.SPANNABLE);
        } else {
            // A null drawable still rebuilds the text, without an image span, so blank spaces sit
            // where the flag goes.
            viewHolder.editText.setText(buildDisplayText(drawable), TextView.BufferType.SPANNABLE);
        }
    }

    public final SpannableStringBuilder buildDisplayText(Drawable drawable) {
         if(showDropdownIcon) {
                // Icon-font string that SubtextSpan draws in the icon typeface, using z_text_color
                // and the textview_descriptors size.
                String s1 = ResourceHelper.getString2(R.string.iconfont_thick_down);
                String concat = CommonHelpers.concat3Strings(" ", s1, "  ");
                SpannableString s;

                if(selectorIsRight) {
                    // Right selector: two spaces, the code, one space, then the icon string. With
                    // text8 "+91", concat2 is "  +91" (length 5), so the icon span starts at 6 and
                    // runs for the icon's length, and the flag covers index 0.
                    String concat1 = " ";
                    String concat2 = CommonHelpers.newBuilderWithString("  ")
                            .append(!TextUtils.isEmpty(text8) ? text8 : "").toString();
                    String finalConcat2 = CommonHelpers.concatStrings(concat2, CommonHelpers.concatStrings(concat1, s1));
                    s = new SpannableString(finalConcat2);
                    Typeface font = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont);
                    s.setSpan(new SubtextSpan(font, ResourceHelper.getColor3(R.color.z_text_color),
                                    ResourceHelper.getDimension2(R.dimen
                                            .textview_descriptors)),
                            concat2.length() + 1, concat2.length() + s1.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    if(drawable != null) {
                        s.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                else {
                    // Left selector: a space, the icon, two spaces, then two more spaces and the
                    // code. The icon span covers 1 to s1.length()+1, and the flag covers the first
                    // space after concat, at index concat.length().
                    String text = CommonHelpers.concatStrings(concat,
                            CommonHelpers.newBuilderWithString("  ").append(!TextUtils.isEmpty(text8) ? text8 : "").toString());
                    s = new SpannableString(text);
                    Typeface font = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont);
                    s.setSpan(new SubtextSpan(font, ResourceHelper.getColor3(R.color.z_text_color),
                                    ResourceHelper.getDimension2(R.dimen
                                            .textview_descriptors)),
                            1, s1.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    if(drawable != null) {
                        s.setSpan(new ImageSpan(drawable), concat.length(), concat.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            return builder.append(s);
        } else {
            // Without a dropdown there are four spaces, then the code, and the flag covers the
            // second space; with text8 "+91" the text is "    +91" and the image sits on index 1.
            String text = "    ";

            if (!TextUtils.isEmpty(text8)) {
                text = CommonHelpers.newBuilderWithString("    ").append(text8).toString();
            }

            SpannableString spannableString = new SpannableString(text);
            if (drawable != null) {
                spannableString.setSpan(new ImageSpan(drawable), 1, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            return builder.append(spannableString);
        }
    }

    /**
     * Reads the ISD text, the country id (0 when absent) and the selector side; dropdown
     * visibility is not read from XML.
     */
    public final void readAttributes2(final Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IsdEditText);
        text8 = typedArray.getString(R.styleable.IsdEditText_iet_text);
        countryCode = typedArray.getInteger(R.styleable.IsdEditText_iet_country_code, 0);
        selectorIsRight = typedArray.getBoolean(R.styleable.IsdEditText_selector_is_right, false);
        typedArray.recycle();
    }

    public final void loadCountryFlag() {
        // The placeholder goes up first, so a flag shows while the request runs or when there is
        // no id.
        setCountryFlagDrawable(ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
        if (countryCode <= 0) {
            return;
        }
        // Captured so each callback can tell whether setCountry changed the id before the reply
        // arrived.
        final int requestedCode = countryCode;
        RetrofitHelper.createZomatoService(CountriesApi.class)
                .getCountryById(countryCode, NetworkUtils.getHeaders()).enqueue(new BaseApiCallback<CountriesResponse>() {
            @Override
            public void onFailureImpl(Call<CountriesResponse> call, Throwable throwable) {
                if (requestedCode != countryCode) {
                    return;
                }

                // Fall back to the placeholder flag
                setCountryFlag(IsdEditText.this, ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
            }

            @Override
            public void onResponseImpl(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                if (requestedCode != countryCode) {
                    return;
                }
                // A non-successful response, an empty body, a status other than "success" and an
                // empty country list are all passed to onFailure.
                if(!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Throwable("Invalid API response"));
                } else {
                    if(!"success".equals(response.body().getStatus())) {
                        onFailure(call, new Throwable("Invalid API response"));
                        return;
                    }

                    final ArrayList<Country> countries = response.body().getCountries();
                    if(CollectionUtils.isNullOrEmpty(countries)) {
                        onFailure(call, new Throwable("Invalid API response"));
                        return;
                    }

                    // Only the first country is used.
                    final Country country = countries.get(0);
                    countryFlagUrl = country != null ? country.getCountryFlagUrl() : "";

                     ZImageLoader.loadUrl(getContext(), countryFlagUrl, new EditTextImageLoaderCallback(IsdEditText.this));
                }
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Taps then fire the listener instead of opening the keyboard; the listener goes on both
        // the inner edit text and this view, so a tap on either reaches it.
        viewHolder.editText.setFocusable(false);
        viewHolder.editText.setOnClickListener(l);
        super.setOnClickListener(l);
    }

    /**
     * Sets all three display fields first, then reloads, so the rebuilt text uses the new code and
     * dropdown setting.
     */
    public void setCountry(int countryCode, String isdCode, boolean showDropdown) {
        this.countryCode = countryCode;
        this.text8 = isdCode;
        showDropdownIcon = showDropdown;
        loadCountryFlag();
    }

    /**
     * Runs in every constructor after attributes are read, so the first lookup uses the XML
     * values; the one-argument constructor reads none, so countryCode is 0 and only the
     * placeholder shows.
     */
    public final void init() {
        loadCountryFlag();
        viewHolder.editText.setFocusable(false);
        // Sets the inherited right action to 0 and reapplies it through setupRightAction.
        rightAction = 0;
        setupRightAction();
    }

    public IsdEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so loadCountryFlag sees them.
        readAttributes2(context, attrs);
        init();
    }

    public IsdEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes2(context, attrs);
        init();
    }

    public IsdEditText(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes2(context, attrs);
        init();
    }
}
