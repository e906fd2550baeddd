/*
 * Hosts the promo code entry row of a cart. The constructor wires the edit text's right action to
 * a submit listener and registers the holder for logged-in callbacks. bindPromo resets the edit
 * text to an enabled, unfocused state showing the given code and an apply action. applyPromo sends
 * the typed code to the payment callbacks once the user is logged in, or opens login first.
 * promoCode and promoData are public state that other code sets before these methods run.
 */
package app.cart.gold;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.zomato.ui.android.nitro.editText.PromoEditText;

import app.cart.checkout.payment.PaymentMarker;
import app.cart.checkout.payment.VoucherPopUpCallback;
import app.location.CurrencyFormatter;
import app.utils.ResourceHelper;

public class PromoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Resolved once when the class loads, so ResourceHelper must be usable before the class is
     * first touched.
     */
    public static final String OFFER_ICON = ResourceHelper.getString2(R.string.iconfont_offer_new);
    public static final String ALERT_ICON = ResourceHelper.getString2(R.string.iconfont_alert_new_fill);
    public final Context context;
    public PromoRvData promoData;
    public PromoEditText promoEditText;
    public View editTextContainer;
    public FrameLayout rootFrameLayout;
    /**
     * Starts empty. applyPromo checks this field but submits the edit text's current text, so
     * callers keep the two in step.
     */
    public String promoCode = "";
    public VoucherPopUpCallback listener;
    public PaymentMarker promoCallbacks;
    public View.OnClickListener applyClickListener;
    public View.OnClickListener rightActionClickListener;

    /**
     * Re-enables and styles the edit text on every bind, so a holder left disabled or showing an
     * error is fully reset.
     */
    public final void bindPromo(String promoCode) {
        promoEditText.viewHolder.editText.setEnabled(true);
        promoEditText.setText(promoCode);
        promoEditText.setError(null);
        promoEditText.clearFocus();
        promoEditText.setEnabled(true);
        promoEditText.setFocusable(true);
        promoEditText.setFocusableInTouchMode(true);
        promoEditText.setClickable(true);
        // Focus is requested here and cleared at the end of the method, so the row finishes
        // unfocused.
        promoEditText.requestTextFocus();
        promoEditText.setDontChangeUnderLineColor(false);
        promoEditText.setMaxLines(1);
        promoEditText.setRightAction(ResourceHelper.getString2(com.zomato.ui.android.R.string.uikit_apply), ResourceHelper.getThemeColor(android.R.attr.colorAccent));
        promoEditText.setOnRightActionClickListener(rightActionClickListener);
        promoEditText.setUnderLineColor(ResourceHelper.getColor3(R.color.z_color_separator));
        promoEditText.setErrorTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
        promoEditText.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
        promoEditText.showLeftIconText(OFFER_ICON, ResourceHelper.getColor3(R.color.z_color_blue));

        // The default promo message appears only when promoData is set and both showDefaultMessage
        // and isFromOrder are true; otherwise the message is cleared.
        if (promoData != null && promoData.showDefaultMessage() && promoData.isFromOrder()) {
            promoEditText.setUnderLineColor(ResourceHelper.getColor3(R.color.z_color_separator));
            promoEditText.setMessage(ResourceHelper.getString2(R.string.default_promo_message));
            promoEditText.setErrorTextColor(ResourceHelper.getColor3(R.color.color_text_grey));
        } else {
            promoEditText.setMessage("");
        }
        promoEditText.viewHolder.editText.clearFocus();
    }

    /**
     * Either callback argument may be null. promoCallbacks is checked before use, but the pop-up
     * listener is used without a check elsewhere.
     */
    public PromoViewHolder(View itemView, PaymentMarker callbacks, VoucherPopUpCallback voucherPopUpCallback) {
        super(itemView);
        context = itemView.getContext();
        rootFrameLayout = (FrameLayout) itemView.findViewById(R.id.root_frame_layout);
        promoEditText = (PromoEditText) itemView.findViewById(R.id.promo_edit_text);
        editTextContainer = itemView.findViewById(R.id.edit_text_container);
        listener = voucherPopUpCallback;
        promoCallbacks = callbacks;
        applyClickListener = new PromoClearClickListener(this, callbacks);
        rightActionClickListener = new SubmitClickListener(this);
        UserLoggedInCallbacks.register(this);
    }


    /**
     * Does nothing without promoCallbacks. A logged-out user is sent to login with the REFRESH
     * action instead, and an empty promoCode skips the request.
     */
    public final void applyPromo() {
        if (promoCallbacks != null) {
           if (CurrencyFormatter.isLoggedIn()) {
                if (!TextUtils.isEmpty(promoCode)) {
                    promoCallbacks.applyPromoCode(promoEditText.getText());
                }
            } else {
                CurrencyFormatter.openLogin(context, UserLoggedInAction.REFRESH);
            }
        }

    }
}
