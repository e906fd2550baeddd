/*
 * Renders a checkout bar with up to three stacked sections: a delivery address, a payment method
 * and a place-order button, plus an optional message above them. Each constructor inflates the
 * layout and builds a CartViewHolder, which wraps each section's container in a small section
 * class that finds its child views once. Callers either push one CartButtonData through
 * setCartButtonData or use the finer setters (setAddress, setPaymentMethod, setTitle and others).
 * Those setters turn raw values into the small data classes at the bottom and hand them to the
 * matching section's bindData. Clicks on each section go to one shared CartButtonListener set
 * through setCartButtonListener.
 */
package com.library.zomato.ordering.nitro.cart;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.utils.ResourceHelper;
import app.cart.checkout2.CartButtonPrimaryClickListener;
import app.cart.checkout2.CartButtonSecondaryClickListener;
import app.cart.checkout2.CartButtonTertiaryClickListener;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class CartButton extends LinearLayout {

    /**
     * Holds every child view lookup; it is set in initViews, which each constructor calls, so all
     * other methods assume it is non-null.
     */
    public CartViewHolder views;

    public CartButton(Context context) {
        super(context);
        initViews();
    }

    public CartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CartButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Enables or disables the place-order section and this layout together. The layout itself
     * stays clickable either way, while PlaceOrderSection.setEnabled decides whether the button
     * root is clickable.
     */
    public void applyEnabledState(boolean enable) {
        setClickable(true);
        views.placeOrder.setEnabled(enable);
        views.address.reset();
        views.payment.reset();
        setEnabled(enable);
    }

    /**
     * Truncates names at 15 characters or more to the first 14 plus "...". A 20-character name
     * becomes 17 characters, a 14-character name is returned as is, and null passes through
     * unchanged.
     */
    public final String shortenText(String text) {
        if (text != null && text.length() >= 15) {
            return text.substring(0, 14) + "...";
        }
        return text;
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout, so
     * the holder can find them from this. The LayoutTransition animates later visibility changes
     * of the direct children.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_cart_button, this, true);
        setOrientation(VERTICAL);
        LayoutTransition layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);
        views = new CartViewHolder(this);
    }

    /**
     * Builds address data from raw values and binds it. The container is made visible first, but
     * for state HIDDEN the bindData call hides it again, because the section's root is that same
     * container.
     */
    public void setAddress(String title, String subtitle, String description, int state) {
        CartButtonAddressData data = new CartButtonAddressData();
        data.setState(state);
        data.setSubtitle(subtitle);
        data.setTitle(title);
        data.setDescription(description);
        views.addressContainer.setVisibility(VISIBLE);
        views.address.bindData(data);
    }

    /**
     * Chooses how to read the selected object by a case-insensitive match on type: "card",
     * "netbanking", "wallet", "upi" and "upi_collect", with any other value treated as a Subtype.
     * Each branch casts selected to its class, so a mismatched object throws ClassCastException. A
     * null selected leaves the data empty, so binding it hides the title, subtitle, image and
     * change button. A null type skips everything, including the visibility change.
     */
    public void setPaymentMethod(String type, Object selected, boolean isDisabledPayment, boolean animate) {

        CartButtonPaymentData data = new CartButtonPaymentData();
        if (type != null) {
            if ("card".equalsIgnoreCase(type)) {
                ZCard card = (ZCard) selected;
                if (card != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    data.setSubtitle(shortenText(card.getCardName()));
                    data.setImage(card.getImageUrl());
                    data.setShowIconfont(true);
                }
            } else if ("netbanking".equalsIgnoreCase(type)) {
                ZBank bank = (ZBank) selected;
                if (bank != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    data.setSubtitle(shortenText(bank.getName()));
                    data.setImage(bank.getImageUrl());
                    data.setShowIconfont(true);
                }
            } else if ("wallet".equalsIgnoreCase(type)) {
                ZWallet wallet = (ZWallet) selected;
                if (wallet != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    // A postpaid wallet shows only its display text. Any other wallet appends its
                    // balance in parentheses, e.g. display text "W" and balance "120" give "W
                    // (120)". This subtitle is not passed through shortenText.
                    if (wallet.getmWalletType().equals("postpaid_wallet")) {
                        data.setSubtitle(wallet.getDisplayText());
                    } else {
                        data.setSubtitle((isDisabledPayment ? "" : "") + wallet.getDisplayText() +
                                " (" + wallet.getBalance_display() + ")");
                    }
                    data.setImage(wallet.getWalletImage());
                    data.setShowIconfont(true);
                }
            } else if ("upi".equalsIgnoreCase(type)) {
                ZUpi upi = (ZUpi) selected;
                if (upi != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    data.setSubtitle(shortenText(upi.getDisplayName()));
                    data.setImage(upi.getImageUrl());
                    data.setShowIconfont(true);
                }
            } else if ("upi_collect".equalsIgnoreCase(type)) {
                ZUPICollect velsaRen = (ZUPICollect) selected;
                if (velsaRen != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    data.setSubtitle(shortenText(velsaRen.getName()));
                    data.setImage(velsaRen.getImageUrl());
                    data.setShowIconfont(true);
                }
            } else {
                Subtype subtype = (Subtype) selected;
                if (subtype != null) {
                    data.setTitle(ResourceHelper.getString(R.string.payment_mode));
                    data.setSubtitle(subtype.getDisplayText());
                    data.setImage(subtype.getImageUrl());
                    // Only in the fallback branch does animate matter: the change button is shown
                    // only when animate is false.
                    data.setShowIconfont(!animate);
                }
            }

            // When the payment is disabled, the new data is not bound and the whole payment
            // container is hidden. Otherwise the transition is started before the bind so that the
            // text and visibility changes inside the container are animated.
            if (!isDisabledPayment) {
                TransitionManager.beginDelayedTransition(views.paymentAndPlaceOrderContainer);
                views.payment.bindData(data);
                views.paymentContainer.setVisibility(VISIBLE);
            } else {
                views.paymentContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * When true, the spinner replaces the data views. INVISIBLE rather than GONE keeps their
     * space, so the bar does not change height, and the root stops taking clicks until this is
     * called with false.
     */
    public void setLoading(boolean canContinue) {
        if (canContinue) {
            views.placeOrder.progressBar.setVisibility(VISIBLE);
            views.dataContainer.setVisibility(INVISIBLE);
            views.root.setClickable(false);
        } else {
            views.placeOrder.progressBar.setVisibility(GONE);
            views.root.setClickable(true);
            views.dataContainer.setVisibility(VISIBLE);
        }
    }

    public CharSequence getTitleString() {
        return views.placeOrder.titleView.getText();
    }

    /**
     * Empty or null text clears the subtitle and hides it. Any other text shows it.
     */
    public void setButtonSubText(String str) {
        if (TextUtils.isEmpty(str)) {
            views.placeOrder.subtitleView.setText("");
            views.placeOrder.subtitleView.setVisibility(GONE);
        } else {
            views.placeOrder.subtitleView.setVisibility(VISIBLE);
            views.placeOrder.subtitleView.setText(str);
        }
    }

    /**
     * Empty or null titles are ignored, so the previous title stays on screen.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            views.placeOrder.titleView.setText(title);
        }
    }

    /**
     * Attaches one click handler to each section root, passing the section and the same listener
     * to all three. It must run after construction, since it reads views.
     */
    public void setCartButtonListener(final CartButtonListener cartButtonListener) {
        views.address.root.setOnClickListener(new CartButtonPrimaryClickListener(views.address, cartButtonListener));
        views.payment.root.setOnClickListener(new CartButtonSecondaryClickListener(views.payment, cartButtonListener));
        views.placeOrder.root.setOnClickListener(new CartButtonTertiaryClickListener(views.placeOrder, cartButtonListener));
    }

    /**
     * Applies a full state in a fixed order: enabled state, loader and message first, then
     * payment, address and place-order sections. Because placeOrder.bindData runs after
     * applyEnabledState, a non-empty subtitle in the place-order data is made visible even when
     * the button was just disabled.
     */
    public void setCartButtonData(CartButtonData data) {
        applyEnabledState(data.getEnabled());
        setLoading(data.getShowLoader());
        setMessage(data.getButtonMessage());

        if (data.getCartButtonPaymentData() == null) {
            views.paymentContainer.setVisibility(GONE);
        } else {
            TransitionManager.beginDelayedTransition(views.paymentAndPlaceOrderContainer);
            views.payment.bindData(data.getCartButtonPaymentData());
            views.paymentContainer.setVisibility(VISIBLE);
        }

        if (data.getCartButtonAddressData() != null) {
            views.address.bindData(data.getCartButtonAddressData());
            views.addressContainer.setVisibility(VISIBLE);
        } else {
            // With no address, a fresh empty object is bound. Its state 0 matches none of the
            // switch cases in AddressSection.bindData, so the icon and colours keep their last
            // values, and the container is then hidden here.
            views.address.bindData(new CartButtonAddressData());
            views.addressContainer.setVisibility(GONE);
        }

        // The place-order container is always shown. Null place-order data is replaced by an empty
        // object, whose empty title and subtitle hide both text views.
        views.placeOrderContainer.setVisibility(VISIBLE);
        if (data.getCartPlaceOrderData() != null) {
            views.placeOrder.bindData(data.getCartPlaceOrderData());
        } else {
            views.placeOrder.bindData(new CartPlaceOrderData());
        }
    }

    /**
     * Resolves every child view once, right after inflation. Ids are found on the root passed in,
     * which is this CartButton.
     */
    public class CartViewHolder {

        public View root;
        public View dataContainer;
        public ViewGroup paymentAndPlaceOrderContainer;
        public View messageContainer;
        public NitroTextView topMessage;
        public View placeOrderContainer;
        public PlaceOrderSection placeOrder;
        public View paymentContainer;
        public PaymentSection payment;
        public View addressContainer;
        public AddressSection address;

        public CartViewHolder(View root) {
            this.root = root;
            this.dataContainer = root.findViewById(R.id.container_data);
            this.paymentAndPlaceOrderContainer =
                    (ViewGroup) root.findViewById(R.id.payment_and_place_order_container);
            this.messageContainer = findViewById(R.id.message_container);
            this.topMessage = (NitroTextView) root.findViewById(R.id.tv_top_message);

            this.placeOrderContainer = findViewById(R.id.place_order_container);
            this.placeOrder = new PlaceOrderSection(this.placeOrderContainer);

            this.paymentContainer = findViewById(R.id.payment_container);
            this.payment = new PaymentSection(this.paymentContainer);

            this.addressContainer = findViewById(R.id.address_container);
            this.address = new AddressSection(this.addressContainer);
        }
    }

    /**
     * Wraps the place-order container: the title, subtitle, spinner used by setLoading, and
     * proceed icon.
     */
    public static class PlaceOrderSection {
        public View root;
        public NitroTextView titleView;
        public NitroTextView subtitleView;
        public ProgressBar progressBar;
        public IconFont proceedIcon;

        public PlaceOrderSection(View root) {
            this.root = root;
            this.titleView = (NitroTextView) root.findViewById(R.id.title_textview);
            this.subtitleView = (NitroTextView) root.findViewById(R.id.subtitle_textview);
            this.progressBar = (ProgressBar) root.findViewById(com.zomato.ui.android.R.id.zprogressview);
            this.proceedIcon = (IconFont) root.findViewById(R.id.icon_proceed);
        }

        /**
         * Enabled uses a left-to-right light-to-dark green gradient with rounded corners, wrapped
         * in a ripple, and shows the proceed icon and title. The subtitle is shown only if it
         * already has text. Disabled swaps in a grey rounded rectangle with the same corner
         * radius, stops clicks and hides the subtitle and icon.
         */
        public void setEnabled(boolean enabled) {
            if (enabled) {
                int startColor = ResourceHelper.getColor(R.color.green_light_gradient);
                int endColor = ResourceHelper.getColor(R.color.green_dark_gradient);
                this.root.setClickable(true);
                final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]
                        {startColor, endColor});
                drawable.setCornerRadius(ResourceHelper.
                        getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4));
                this.root.setBackground(ViewUtils.createRippleDrawable(ResourceHelper
                        .getColor(R.color.white_feedback_color), drawable));
                this.titleView.setTextColor(NitroTextView.getColorForType(5));
                this.subtitleView.setTextColor(NitroTextView.getColorForType(5));
                this.proceedIcon.setVisibility(VISIBLE);
                this.titleView.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(this.subtitleView.getText())) {
                    this.subtitleView.setVisibility(VISIBLE);
                }
            } else {
                this.root.setBackground(ViewUtils.getRoundedRectDrawable(ResourceHelper.
                        getColor(R.color.z_color_button_grey), ResourceHelper.
                        getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4)));
                this.root.setClickable(false);
                this.titleView.setTextColor(NitroTextView.getColorForType(5));
                this.subtitleView.setVisibility(GONE);
                this.proceedIcon.setVisibility(GONE);
            }
        }

        /**
         * Each text view is shown with its text, or hidden when the text is null or empty.
         */
        public void bindData(CartPlaceOrderData data) {

            if (!TextUtils.isEmpty(data.getTitle())) {
                this.titleView.setText(data.getTitle());
                this.titleView.setVisibility(VISIBLE);
            } else {
                this.titleView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(data.getSubtitle())) {
                this.subtitleView.setVisibility(VISIBLE);
                this.subtitleView.setText(data.getSubtitle());
            } else {
                this.subtitleView.setVisibility(GONE);
            }
        }
    }

    /**
     * Wraps the payment container: logo, two text lines and a change link.
     */
    public static class PaymentSection {
        public View root;
        public ImageView imageView;
        public NitroTextView titleView;
        public NitroTextView subtitleView;
        public ZLinkButton changeButton;

        public PaymentSection(View root) {
            this.root = root;
            this.imageView = (ImageView) root.findViewById(R.id.payment_image);
            this.titleView = (NitroTextView) root.findViewById(R.id.payment_title);
            this.subtitleView = (NitroTextView) root.findViewById(R.id.payment_subtitle);
            this.changeButton = (ZLinkButton) root.findViewById(R.id.payment_change_button);
        }

        public void reset() {
        }

        /**
         * Each field is shown only when present. The image loads through ZImageLoader with no
         * placeholder drawable. showIconfont in the data controls the visibility of the change
         * link.
         */
        public void bindData(CartButtonPaymentData data) {
            if (!TextUtils.isEmpty(data.getTitle())) {

                this.titleView.setText(data.getTitle());
                this.titleView.setVisibility(VISIBLE);
            } else {
                this.titleView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(data.getSubtitle())) {
                this.subtitleView.setText(data.getSubtitle());
                this.subtitleView.setVisibility(VISIBLE);
            } else {
                this.subtitleView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(data.getImage())) {
                ZImageLoader.loadImageWithPlaceholder(imageView, null, data.getImage(), 5);
                this.imageView.setVisibility(VISIBLE);
            } else {
                this.imageView.setVisibility(GONE);
            }

            if (data.isShowIconfont()) {
                this.changeButton.setVisibility(VISIBLE);
            } else {
                this.changeButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Wraps the address container. The tick and cross icon-font strings are read from resources
     * when the section is created.
     */
    public static class AddressSection {
        public String successIconText = ResourceHelper.
                getString(R.string.iconfont_tick_in_circle_fill_thick);
        public String errorIconText = ResourceHelper.
                getString(R.string.iconfont_cross_in_circle_fill_thick);
        public View root;
        public NitroTextView titleView;
        public NitroTextView subtitleView;
        public IconFont iconView;
        public NitroTextView descriptionView;

        public AddressSection(View root) {
            this.root = root;
            this.titleView = (NitroTextView) root.findViewById(R.id.address_title);
            this.subtitleView = (NitroTextView) root.findViewById(R.id.address_subtitle);
            this.iconView = (IconFont) root.findViewById(R.id.address_iconfont);
            ZTextButton changeButton = (ZTextButton) root.findViewById(R.id.address_change);
            this.descriptionView = (NitroTextView) root.findViewById(R.id.address_description);
            // The whole address row gets the separator colour as its background.
            this.root.setBackgroundColor(ResourceHelper.getColor(R.color.z_color_separator));
        }

        public void reset() {
        }

        /**
         * Texts are set first, then the state picks visibility and colours: HIDDEN hides the row;
         * GREEN shows it with a green tick and grey description; RED shows it with a red cross and
         * error-red description. Any other value leaves visibility, icon and colours as they were.
         */
        public void bindData(CartButtonAddressData data) {

            this.titleView.setTextOrHide(data.getTitle());
            this.subtitleView.setTextOrHide(data.getSubtitle());
            this.descriptionView.setTextOrHide(data.getDescription());

            switch (data.getState()) {
                case CartButtonAddressData.HIDDEN: {
                    this.root.setVisibility(GONE);
                }
                break;

                case CartButtonAddressData.GREEN: {
                    this.root.setVisibility(VISIBLE);
                    this.iconView.setText(successIconText);
                    this.iconView.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
                    this.descriptionView.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));

                }
                break;

                case CartButtonAddressData.RED: {
                    this.root.setVisibility(VISIBLE);
                    this.iconView.setText(errorIconText);
                    this.iconView.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                    this.descriptionView.setTextColor(ResourceHelper.getColor(R.color.z_color_error_red));
                }
                break;
            }

        }
    }

    /**
     * An empty or null message hides the container without clearing the old text.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            views.messageContainer.setVisibility(VISIBLE);
            views.topMessage.setText(message);
        } else {
            views.messageContainer.setVisibility(GONE);
        }
    }

    /**
     * Binds a linked payment method straight away, always with the change link visible and without
     * a transition, and shows the payment container.
     */
    public void setPaymentMethodData(LinkPaymentMethod paymentMethod) {
        CartButtonPaymentData data = new CartButtonPaymentData();
        data.setTitle(ResourceHelper.getString(R.string.payment_mode));
        data.setSubtitle(paymentMethod.getDisplayText());
        data.setImage(paymentMethod.getImageUrl());
        data.setShowIconfont(true);
        views.payment.bindData(data);
        views.paymentContainer.setVisibility(VISIBLE);
    }

    /**
     * Callbacks for taps on the address, payment and place-order sections, reached through the
     * click handlers set in setCartButtonListener.
     */
    public interface CartButtonListener {
        void onAddressClick();

        void onPaymentClick();

        void onPlaceOrderClick();
    }

    /**
     * Plain holder for one address row. A new object has state 0, which is none of the three
     * constants below.
     */
    public static class CartButtonAddressData {

        /**
         * State codes read by AddressSection.bindData to pick icon, colours and visibility.
         */
        public static final int GREEN = 1;
        public static final int RED = 2;
        public static final int HIDDEN = 3;

        public int state;
        public String title;
        public String subtitle;
        public String description;

        public String getDescription() {
            return description;
        }

        public int getState() {
            return state;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Plain holder for one payment row. showIconfont decides whether the change link is visible,
     * and it is false on a new object.
     */
    public static class CartButtonPaymentData {
        public String title;
        public String subtitle;
        public String image;
        public boolean showIconfont;

        public String getImage() {
            return image;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowIconfont() {
            return showIconfont;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setShowIconfont(boolean showIconfont) {
            this.showIconfont = showIconfont;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Plain holder for the place-order title and subtitle. Either may be null, which hides the
     * matching view.
     */
    public static class CartPlaceOrderData {
        public String title;
        public String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
