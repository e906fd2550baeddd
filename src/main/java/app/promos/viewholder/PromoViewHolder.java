/*
 * Binds one promo row from PromoVHData and owns the helpers its click listeners call back into.
 * bind logs an impression once per data object, then lays the row out one of two ways. A valid
 * promo shows its image, code chip, tag, photos, apply control, applicability message and bottom
 * container. An invalid promo shows only dimmed text and hides every other part. The apply control
 * is wired to PromoActionClickListener or PromoApplyClickListener; both read this holder's
 * listener, bottom-container views, shakeView and trackEvent.
 */
package app.promos.viewholder;


import com.library.zomato.ordering.R;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.data.OrderPromo;
import com.library.zomato.ordering.data.TextObject;
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment;
import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.library.zomato.ordering.newpromos.view.PromoActivity.PromoActionHandler;
import com.library.zomato.ordering.newpromos.view.adapter.PromoPhotosRecyclerViewAdapter;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.library.zomato.ordering.restaurant.data.ImageData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.list.item.SpacingItemDecoration;
import app.snippet.types.SubtextSpan;
import app.toast.IconTextRowView;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import app.analytics.cart.CartDialogTracker;
import app.uikit.TrackingHelper;
import f.b.b.a.tracking.TrackingHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PromoViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_FLAGS = 0;
    public ImageView image;
    public ZButton applyButton;
    /**
     * Passed in by the adapter. The click listeners and the details link cast it to
     * PromoActivity.PromoActionHandler.
     */
    public PromoActionListener listener;
    public ZTextView voucherCode;
    public RecyclerView photoRecyclerView;
    public ZTextButton viewDetailsButton;
    public ZTag tag;
    public ZTextView subtitle2;
    public ZTextView subtitle3;
    public ZTextView title;
    public ZTextView subtitle;
    public ZProgressView progress;
    /**
     * Holds the two bottom lines. It is shown or hidden as a unit by bind and bindBottomContainer.
     */
    public LinearLayout bottomContainer;
    public ZTextView bottomContainerTitle;
    public ZTextView bottomContainerSubtitle;
    public LinearLayout verticalSubtitles;
    /**
     * Placeholder shown while the voucher's extra info has not been fetched yet.
     */
    public ShimmerView bottomContainerShimmer;

    public View separator;

    /**
     * Every view is found once here. bind assumes the layout holds all of these ids.
     */
    public PromoViewHolder(View view, PromoActionListener promoActionListener) {
        super(view);
        title = (ZTextView) view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);
        image = view.findViewById(R.id.image);
        applyButton = view.findViewById(R.id.apply_button);
        viewDetailsButton = view.findViewById(R.id.view_details);
        voucherCode = view.findViewById(R.id.voucher_code);
        tag = view.findViewById(R.id.tag);
        photoRecyclerView = view.findViewById(R.id.photo_recycler_view);
        subtitle2 = view.findViewById(R.id.subtitle2);
        subtitle3 = view.findViewById(R.id.subtitle3);
        separator = view.findViewById(R.id.separator);
        progress = view.findViewById(R.id.progress);
        bottomContainer = view.findViewById(R.id.promo_bottom_container);
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title);
        bottomContainerSubtitle = view.findViewById(R.id.bottom_container_subtitle);
        verticalSubtitles = view.findViewById(R.id.promo_wall_vertical_subtitles);
        bottomContainerShimmer = view.findViewById(R.id.promo_bottom_container_shimmer);
        this.listener = promoActionListener;
    }

    public void bind(final PromoVHData data) {
        // The tracked flag lives on the data, not the holder, so scrolling the same item back into
        // view does not log a second impression.
        if (!data.isTracked()) {
            trackEvent(data, "impression");
            CartDialogTracker.instance.trackEvent(
                    "PromoPagePromoImpression",
                    Integer.toString(data.getResID()),
                    data.getVoucher().getVoucherCode(),
                    Integer.toString(data.getVoucher().getOfferId()),
                    data.getPaymentMethodType(),
                    Integer.toString(data.getPosition()),
                    data.getMode(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    data.isPickupFlow());
            // Set only after both events are sent.
            data.setTracked(true);
        }

        // Every visibility below is set on every bind. A recycled holder must not keep views shown
        // from a row of the other kind.
        if (data.isValid()) {

            title.setText(data.getVoucher().getTitle());

            // The subtitle is hidden only when there is neither subtitle text nor terms. Terms
            // alone still show the line, because it can carry the details link.
            if (TextUtils.isEmpty(data.getVoucher().getSubTitle()) && CollectionUtils.isNullOrEmpty(data.getVoucher().getTerms())) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                // The link is added only when there is know-more text and at least one term. So
                // the terms copied in the click handler are non-empty at bind time.
                if (!TextUtils.isEmpty(data.getVoucher().getKnowMoreText()) && !CollectionUtils.isNullOrEmpty(data.getVoucher().getTerms())) {
                    final String text = ResourceHelper.getString(R.string.view_details_promo);
                    ClickableSpan anonymousClass1 = new ClickableSpan() {
                        @Override // android.text.style.ClickableSpan
                        public void onClick(View view) {
                            // Logs a "tap" event, sends the details-clicked event, then builds an
                            // OrderPromo from the voucher and opens it in a PromoDetailsFragment.
                            PromoViewHolder.this.trackEvent(data, "tap");
                            Voucher voucher = data.getVoucher();
                            int position = data.getPosition();
                            PromoActivity.PromoActionHandler actionHandler = (PromoActivity.PromoActionHandler) PromoViewHolder.this.listener;
                            // The handler belongs to the promo screen.
                            // Its resId, mode and payment type are used here instead of the row
                            // data's.
                            PromoActivity activity = actionHandler.activity;
                            CartDialogTracker.instance.trackEvent(
                                    "PromoPagePromoDetailsClicked",
                                    Integer.toString(activity.resId),
                                    voucher.getVoucherCode(),
                                    Integer.toString(voucher.getOfferId()),
                                    activity.paymentMethodType,
                                    Integer.toString(position),
                                    activity.serviceMode,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    activity.isPickupMode());
                            Objects.requireNonNull(activity);
                            PromoDetailsFragment.Companion companion = PromoDetailsFragment.Companion;
                            OrderPromo promo = new OrderPromo();
                            promo.setHeading(new TextData(voucher.getTitle()));
                            promo.setTitle(voucher.getTitle());
                            promo.setSubtitle(voucher.getSubTitle());
                            promo.setImage(voucher.getImage());
                            // The copy-code button is filled only when a code exists. Otherwise
                            // the details screen is told that no code is available.
                            if (voucher.getVoucherCode() != null) {
                                promo.setVoucherCode(voucher.getVoucherCode());
                                promo.setCodeAvailable(Boolean.TRUE);
                                TextObject buttonTitle = new TextObject();
                                buttonTitle.setText(voucher.getVoucherCode());
                                promo.setButtonTitle(buttonTitle);
                                // Colors are sent as hex strings of the ARGB int. For example,
                                // opaque white 0xFFFFFFFF becomes "ffffffff".
                                promo.setButtonBgColor(Integer.toHexString(ResourceHelper.getColor(R.color.sushi_blue_050)));
                                promo.setButtonBorderColor(Integer.toHexString(ResourceHelper.getColor(R.color.sushi_blue_400)));
                                TextObject buttonSubtitle = new TextObject();
                                buttonSubtitle.setText(ResourceHelper.getString(R.string.tap_to_copy_code));
                                promo.setButtonSubTitle(buttonSubtitle);
                                promo.setVerticalSubTitles(voucher.getVerticalSubTitles());
                            } else {
                                promo.setCodeAvailable(Boolean.FALSE);
                            }
                            promo.extractAndSaveBaseTrackingData(voucher);
                            List terms = voucher.getTerms();
                            // The terms are copied into a new list before they are handed to the
                            // promo.
                            promo.setTerms(new ArrayList<>(terms));
                            String fragmentTitle = ResourceHelper.getString(R.string.order_offer_details);
                            companion.newInstance(new PromoDetailsFragment.InitModel(promo, null, null, fragmentTitle))
                                    .show(activity.getSupportFragmentManager(), "PromoDetailsFragment");
                        }

                        @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                        public void updateDrawState(TextPaint textPaint) {
                            // Keeps the default link styling but removes the underline.
                            super.updateDrawState(textPaint);
                            textPaint.setUnderlineText(false);
                        }
                    };
                    // A null subtitle becomes an empty string, so the link text then follows a
                    // single leading space.
                    String subTitle = data.getVoucher().getSubTitle() == null ? "" : data.getVoucher().getSubTitle();
                    SubtextSpan subtextSpan = new SubtextSpan(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold), ResourceHelper.getColor(R.color.sushi_grey_700), ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding));
                    SpannableString spannableString = new SpannableString(CommonHelpers.concat3Strings(subTitle, " ", text));
                    // The span starts where the subtitle ends and runs text.length() + 1
                    // characters, covering the space and the link text. For example, an
                    // 11-character subtitle and a 12-character link give the range 11 to 24.
                    spannableString.setSpan(anonymousClass1, subTitle.length(), subTitle.length() + text.length() + 1, 33);
                    spannableString.setSpan(subtextSpan, subTitle.length(), subTitle.length() + text.length() + 1, 33);
                    // Without LinkMovementMethod the TextView would not send taps to the clickable
                    // span.
                    subtitle.setMovementMethod(LinkMovementMethod.getInstance());
                    subtitle.setText(spannableString, TextView.BufferType.SPANNABLE);
                } else {
                    subtitle.setText(data.getVoucher().getSubTitle());
                }
            }

            image.setVisibility(View.VISIBLE);
            ZImageLoader.loadImage(image, null, data.getVoucher().getImage());


            // Three cases follow: a button from server data, a plain apply text, or no apply
            // control at all.
            ButtonData applyButtonData = data.getVoucher().getApplyButton();

            if (applyButtonData != null) {

                // While loading, the button is made INVISIBLE, not GONE, so it keeps its space and
                // the row does not shift when it returns.
                if (data.showLoader()) {
                    progress.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.INVISIBLE);
                } else {
                    applyButton.updateVisibility(applyButtonData, R.dimen.dimen_0);
                    progress.setVisibility(View.GONE);
                }

                // A new listener is set on every bind, so clicks always use the data from the
                // latest bind.
                applyButton.setOnClickListener(new PromoActionClickListener(this, data));
                separator.setVisibility(View.VISIBLE);

            } else if (!TextUtils.isEmpty(data.getVoucher().getApplyText())) {

                // Same loader handling as above, but the button's visibility is set directly
                // because there is no button data.
                if (data.showLoader()) {
                    progress.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.INVISIBLE);
                } else {
                    applyButton.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }

                // The label is a fixed apply string, upper-cased in the device locale. The
                // voucher's apply text only decides whether this branch runs.
                applyButton.setText(ResourceHelper.getString(R.string.apply).toUpperCase(Locale.getDefault()));

                // A disabled voucher still shows the button in grey. Its click then shakes the
                // bottom lines instead of applying.
                if (data.getVoucher().isEnabled()) {
                    applyButton.setTextColor(ResourceHelper.getThemeColor(android.R.attr.colorAccent));
                } else {
                    applyButton.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400));
                }

                applyButton.setOnClickListener(new PromoApplyClickListener(this, data));
                separator.setVisibility(View.VISIBLE);
            } else {
                // With no apply control, the separator is hidden too.
                separator.setVisibility(View.GONE);
                applyButton.setVisibility(View.GONE);
            }

            // The details button is never shown by this holder. The subtitle link takes its place.
            viewDetailsButton.setVisibility(View.GONE);
            title.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary));
            subtitle.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorSecondary));


            // The code chip is shown only when a code exists, and hidden otherwise.
            if (!TextUtils.isEmpty(data.getVoucher().getVoucherCode()))
            {
                voucherCode.setVisibility(View.VISIBLE);
                voucherCode.setText(data.getVoucher().getVoucherCode());
                ViewUtils.setBorderedBackground(voucherCode, ResourceHelper.getColor(R.color.sushi_blue_050), ResourceHelper.getDimensionPixelOffset(R.dimen.twodp), ResourceHelper.getColor(R.color.sushi_blue_400));
            } else {
                voucherCode.setVisibility(View.GONE);
            }

            // Without photos the strip is hidden. With photos, the strip's layout manager,
            // decoration and adapter are all rebuilt on every bind.
            if (CollectionUtils.isNullOrEmpty(data.getVoucher().getPhotos())) {
                photoRecyclerView.setVisibility(View.GONE);
            } else {
                photoRecyclerView.setVisibility(View.VISIBLE);
                List<ImageData> photos = data.getVoucher().getPhotos();
                List<CustomRecyclerViewData> photoData = new ArrayList<>();
                for (ImageData imageData : photos) {
                    photoData.add(new PromoPhotosRecyclerViewAdapter.PromoPhotoData(imageData));
                }
                // Earlier item decorations are removed before a new one is added, so spacing
                // stays the same when a holder is rebound.
                photoRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                while (photoRecyclerView.getItemDecorationCount() > 0) {
                    photoRecyclerView.removeItemDecorationAt(0);
                }

                photoRecyclerView.addItemDecoration(new SpacingItemDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        Integer.MIN_VALUE));

                // A new adapter holds PromoPhotoData items wrapping each ImageData, in the
                // voucher's order.
                PromoPhotosRecyclerViewAdapter promoPhotosRecyclerViewAdapter = new PromoPhotosRecyclerViewAdapter(photoData);
                photoRecyclerView.setAdapter(promoPhotosRecyclerViewAdapter);
            }

            if (data.getVoucher().getTag() != null) {
                tag.setVisibility(View.VISIBLE);
                tag.setTagData(data.getVoucher().getTag());
            } else {
                tag.setVisibility(View.GONE);
            }

            ZTextView zTextView1 = subtitle2;
            Voucher voucher = data.getVoucher();
            int i = R.color.sushi_grey_700;
            // subtitle2 and subtitle3 are filled from the voucher first. The applicability checks
            // below may then hide subtitle3 or replace its text, so this order matters.
            ViewUtilsKt.setTextData(zTextView1, voucher.getSubTitle2(), Integer.MIN_VALUE, i);
            ViewUtilsKt.setTextData(subtitle3, data.getVoucher().getSubTitle3(), Integer.MIN_VALUE, i);

            // The code chip's border and color set earlier are overwritten here in every case, so
            // these calls decide how it finally looks.
            if (data.getVoucher().getApplicability() != null) {
                // An applicable promo hides subtitle3 and keeps the blue chip.
                if (data.getVoucher().getApplicability().isIsApplicablePromo()) {
                    subtitle3.setVisibility(View.GONE);
                    voucherCode.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary));
                    ViewUtils.setBorderedBackground(voucherCode, ResourceHelper.getColor(R.color.sushi_blue_050), ResourceHelper.getDimensionPixelOffset(R.dimen.twodp),
                            ResourceHelper.getColor(R.color.sushi_blue_400));
                } else {
                    // A non-applicable promo shows its error message in red on subtitle3, if there
                    // is one, and greys out the chip.
                    if (TextUtils.isEmpty(data.getVoucher().getApplicability().getErrorMessage())) {
                        subtitle3.setVisibility(View.GONE);
                    } else {
                        subtitle3.setVisibility(View.VISIBLE);
                        subtitle3.setText(data.getVoucher().getApplicability().getErrorMessage());
                        subtitle3.setTextColor(ResourceHelper.getColor(R.color.sushi_red_700));
                    }
                    voucherCode.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorSecondary));

                    ViewUtils.setBorderedBackground(voucherCode, ResourceHelper.getColor(R.color.sushi_grey_100), ResourceHelper.getDimensionPixelOffset(R.dimen.twodp),
                            ResourceHelper.getColor(R.color.sushi_grey_400));
                }
            } else {
                // With no applicability data the promo is styled as applicable.
                subtitle3.setVisibility(View.GONE);
                voucherCode.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorPrimary));

                ViewUtils.setBorderedBackground(voucherCode, ResourceHelper.getColor(R.color.sushi_blue_050), ResourceHelper.getDimensionPixelOffset(R.dimen.twodp),
                        ResourceHelper.getColor(R.color.sushi_blue_400));
            }

            // When extra info is needed but not yet fetched, the container shows only the shimmer,
            // with both text lines hidden. Otherwise the shimmer is hidden and the container is
            // bound from the voucher.
            if (data.getVoucher() != null && data.getVoucher().shouldFetchAdditionalInfo()) {
                if (data.getVoucher().isAdditionalInfoFetched()) {
                    bottomContainerShimmer.setVisibility(View.GONE);
                    bindBottomContainer(data);
                } else {
                    bottomContainer.setVisibility(View.VISIBLE);
                    bottomContainerShimmer.setVisibility(View.VISIBLE);
                    bottomContainerSubtitle.setVisibility(View.GONE);
                    bottomContainerTitle.setVisibility(View.GONE);
                }
            } else {
                bottomContainerShimmer.setVisibility(View.GONE);
                bindBottomContainer(data);
            }

            // Fills the vertical subtitles container from the voucher's list.
            IconTextRowView.Companion.bindIconTexts(verticalSubtitles, data.getVoucher().getVerticalSubTitles());
        } else {
            // Invalid promos show only title, subtitle and the two extra lines, all in the
            // secondary text color.
            title.setText(data.getVoucher().getTitle());

            // Unlike the valid branch, terms do not matter here. Only the subtitle text decides
            // visibility.
            if (!TextUtils.isEmpty(data.getVoucher().getSubTitle())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(data.getVoucher().getSubTitle());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            ZTextView zTextView2 = subtitle2;
            Voucher voucher = data.getVoucher();
            int i = R.color.sushi_grey_700;
            ViewUtilsKt.setTextData(zTextView2, voucher.getSubTitle2(), Integer.MIN_VALUE, i);
            ViewUtilsKt.setTextData(subtitle3, data.getVoucher().getSubTitle3(), Integer.MIN_VALUE, i);

            // Every optional part shown by the valid branch is hidden, so a recycled holder shows
            // none of it.
            image.setVisibility(View.GONE);
            applyButton.setVisibility(View.GONE);
            viewDetailsButton.setVisibility(View.GONE);
            title.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorSecondary));
            subtitle.setTextColor(ResourceHelper.getThemeColor(android.R.attr.textColorSecondary));
            voucherCode.setVisibility(View.GONE);
            tag.setVisibility(View.GONE);
            photoRecyclerView.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the view sideways through offsets of 25, -25, 25, -25, 15, -15, 6 and -6 pixels, then
     * back to 0, over 300 ms, so the shake fades out and ends in place.
     */
    public final void shakeView(View view) {

        float distance = 25.0f;
        final String translationX = "translationX";
        ObjectAnimator.ofFloat(view, translationX, 0.0f, distance,
                -distance, distance, -distance, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f)
                .setDuration(300L)
                .start();
    }

    /**
     * i2 is passed as the first argument of ZTextData.create and i further along. Callers pass a
     * color resource as i. The other arguments are fixed.
     */
    public final void setBottomText(ZTextView zTextView, TextData textData, int i, int i2) {
        ViewUtilsKt.setZTextData(zTextView,
                ZTextData.Companion.create(i2, textData, null, null,
                        null, null, null, Integer.MIN_VALUE, i, "",
                        Integer.MIN_VALUE, Integer.MIN_VALUE, null,
                        "", Integer.MIN_VALUE, Integer.MIN_VALUE,
                        Integer.MIN_VALUE, null, 1, Integer.MIN_VALUE, null),
                8, null);
    }

    /**
     * Shows the bottom container when either line has text. If both are empty, the lines are
     * hidden, and the container is hidden too.
     */
    public final void bindBottomContainer(PromoVHData promoVHData) {
        // A missing voucher or container hides the whole area.
        if (promoVHData.getVoucher() == null || promoVHData.getVoucher().getBottomContainer() == null) {
            bottomContainer.setVisibility(View.GONE);
            return;
        }
        Voucher.BottomContainer bottomContainer2 = promoVHData.getVoucher().getBottomContainer();
        // The container starts hidden and is shown again only if a line below has text. So two
        // empty lines leave it GONE.
        this.bottomContainer.setVisibility(View.GONE);
        // A line counts as empty if its data is null or its text is empty. Empty lines are hidden
        // one by one.
        if (!(bottomContainer2.getTitle() == null ||
                TextUtils.isEmpty(bottomContainer2.getTitle().getText()))) {
            this.bottomContainer.setVisibility(View.VISIBLE);
            setBottomText(this.bottomContainerTitle, bottomContainer2.getTitle(),
                    R.color.sushi_blue_600, 21);
        } else {
            this.bottomContainerTitle.setVisibility(View.GONE);
        }
        if (!(bottomContainer2.getSubtitle() == null ||
                TextUtils.isEmpty(bottomContainer2.getSubtitle().getText()))) {
            this.bottomContainer.setVisibility(View.VISIBLE);
            setBottomText(this.bottomContainerSubtitle, bottomContainer2.getSubtitle(),
                    R.color.sushi_grey_800, 11);
            // Returning early skips the hide below, which applies only to an empty subtitle.
            return;
        }
        this.bottomContainerSubtitle.setVisibility(View.GONE);
    }

    /**
     * Does nothing when there is no voucher.
     */
    public final void trackEvent(PromoVHData promoVHData, String str) {
        if (promoVHData.getVoucher() != null) {
            Voucher voucher = promoVHData.getVoucher();
            // Only vouchers that are TrackingHolder instances are logged, with the given string as
            // the label.
            if (voucher instanceof TrackingHolder) {
                TrackingHelper.INSTANCE.trackWithLabel(voucher, str, null);
            }
        }
    }

    /**
     * This is a marker type. Callers cast it to PromoActivity.PromoActionHandler.
     */
    public interface PromoActionListener {
    }
}
