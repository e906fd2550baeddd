/*
 * Static helpers shared by the payment screens. They map statuses to codes or active flags, format
 * amounts with a currency symbol, classify payment method types, convert card models through JSON,
 * and build the CVV recache model from arguments. The active-status helpers share one rule: the
 * Integer 1 or the exact string "active" counts as active, and anything else does not.
 * getInstalledUpiApps also reaches outside the class: it queries the package manager through
 * SessionManager's context and logs what it finds as an analytics event.
 */
package app.payments.common;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import app.card.model.CardRecacheModel2;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.SessionManager;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class PaymentUtils {

    /**
     * Matched case-insensitively by isSpecialMethodType, so "CASH" or "Pay_Later" also count as
     * special.
     */
    public static final List<String> SPECIAL_METHOD_TYPES = Arrays.asList("cash", "mbway", "qpay", "pay_later", "phonepe_checkout");

    /**
     * The saved card whose CVV the recache screen asks for: the "card_token", "card_id", "card_name"
     * and "last_four_digits" arguments that the payment method handler gives, with the "amount" and
     * "source" (empty when absent); null without arguments.
     */
    public static CardRecacheModel2 getCardRecacheModel(Bundle args) {
        // A missing "card_id" reads as 0 and missing card strings as null, since only amount and
        // source are given defaults.
        return args == null ? null : new CardRecacheModel2(args.getString("card_token"), args.getInt("card_id"), args.getString("card_name"),
                args.getString("last_four_digits"), args.getString("amount", ""), args.getString("source", ""));
    }

    /**
     * Returns 0 for success, 2 for pending, and 1 for anything else, including null or empty
     * input; matching ignores case and surrounding spaces, so " Success " gives 0.
     */
    public static int getPaymentStatusCode(String status) {
        if (TextUtils.isEmpty(status)) {
            return 1;
        } else {
            // Locale.ROOT keeps the lowercasing independent of the device language, so the
            // comparison with the English keywords still holds.
            status = status.trim().toLowerCase(Locale.ROOT);

            switch (status) {
                case "success":
                    return 0;
                case "pending":
                    return 2;
                default:
                    return 1;
            }
        }
    }

    /**
     * Attaches the symbol before or after the two-decimal amount, falling back to a fixed default
     * sign when the symbol is null or blank; for example ("$", 5.0, false) gives "$5.00" and ("$",
     * 5.0, true) gives "5.00$" in a locale that uses a dot.
     */
    public static String formatAmountWithSymbol(String symbol, Double cost, boolean rightAligned) {
        String res = formatAmount(cost);
        if (symbol == null || symbol.trim().length() < 1) {
            symbol = "\u20b9";
        }
        if (rightAligned) {
            return res + symbol;
        } else {
            return symbol + res;
        }
    }

    public static String formatAmountWithoutDecimals(String symbol, Double cost, boolean rightAligned) {
        // intValue truncates toward zero, so 9.99 gives 9 and -2.5 gives -2; a null cost throws
        // NullPointerException here.
        int ceilPrice = cost.intValue();
        String res;
        if (rightAligned)
            res = ceilPrice + symbol;
        else
            res = symbol + ceilPrice;
        return res;
    }

    public static String formatAmount(Double amount) {
        String costString;
        try {
            // Uses the device's default locale, so the separator can be a comma, giving "12,50"
            // for 12.5 where that is the convention; if formatting throws, the fallback rounds to
            // two places with Math.round, giving 12.5 for 12.499 with no trailing zero.
            costString = String.format(Locale.getDefault(), "%.2f", amount);
        } catch (Exception e) {
            costString = new StringBuilder("").append(Math.round(amount * 100.0) / 100.0).toString();
        }
        return costString;
    }

    public static String getInstalledUpiApps() {
        String uri = "upi://pay";
        // A set drops duplicates, since one app can expose several activities that match the
        // intent.
        HashSet<String> packages = new HashSet<>();
        List<String> apps;
        if (TextUtils.isEmpty(uri)) {
            apps = new ArrayList<>(packages);
        } else {
            // Collect the packages of all apps that can handle a UPI payment intent
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Reads the context from SessionManager's instance, so that context must be set before
            // this runs or the call throws.
            for (ResolveInfo info : SessionManager.getInstance().context.getPackageManager().queryIntentActivities(intent, 0)) {
                packages.add(info.activityInfo.applicationInfo.packageName);
            }
            apps = new ArrayList<>(packages);
        }

        String installedApps;
        if (CollectionUtils.isNullOrEmpty(apps)) {
            installedApps = "";
        } else {
            int size = apps.size();
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < size; i++) {
                builder.append(apps.get(i));
                // The separator goes only between entries, so ["a", "b"] becomes "a, b".
                if (i != size - 1) {
                    builder.append(", ");
                }
            }
            installedApps = builder.toString();
        }

        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "X-PAYMENTS-UPI-APPS";
        eventBuilder.variable1 = installedApps;
        AnalyticsTracker.trackEvent(eventBuilder.build());
        return installedApps;
    }

    /**
     * Reduces each supported method type to a status that isActiveStatus can judge; a card is
     * mapped to 1 when it is valid for payment and 0 otherwise; any other type, including null, is
     * inactive.
     */
    public static boolean isMethodActive(Object method) {
        if (method instanceof ZBank) {
            return isActiveStatus(((ZBank) method).getStatus());
        } else if (method instanceof ZCard) {
            return isActiveStatus(((ZCard) method).isValidForPayment() ? 1 : 0);
        } else if (method instanceof Subtype) {
            return isActiveStatus(((Subtype) method).getStatus());
        } else if (method instanceof ZUpi) {
            return isActiveStatus(((ZUpi) method).getStatus());
        } else if (method instanceof ZUPICollect) {
            return isActiveStatus(((ZUPICollect) method).getStatus());
        }
        return false;
    }

    /** A bank can be picked only while its status is active. */
    public static boolean isBankEnabled(ZBank bank) {
        return isMethodActive(bank);
    }

    /**
     * True only when the preferred method type is exactly "phonepe_checkout"; a null details
     * object, preference or type gives false.
     */
    public static boolean isPhonePePreferred(PaymentMethodsDetails paymentMethodsDetails) {
        if (paymentMethodsDetails != null && paymentMethodsDetails.getUserPreferredPayment() != null) {
            String payment = paymentMethodsDetails.getUserPreferredPayment().getPaymentMethodType();
            return "phonepe_checkout".equals(payment);
        }
        return false;
    }

    /**
     * A case-sensitive match on "qpay", so "QPAY" is not preferred; any null along the chain
     * leaves the result false.
     */
    public static boolean isQpayPreferred(PaymentMethodsDetails paymentMethodsDetails) {
        boolean isQPayPreferredPayment = false;
        if (paymentMethodsDetails != null && paymentMethodsDetails.getUserPreferredPayment() != null && paymentMethodsDetails.getUserPreferredPayment().getPaymentMethodType() != null) {
            isQPayPreferredPayment = paymentMethodsDetails.getUserPreferredPayment().getPaymentMethodType().equals("qpay");
        }
        return isQPayPreferredPayment;
    }

    public static boolean isQpaySubtype(Subtype subtype) {
        if (subtype != null && subtype.getType() != null) {
            return subtype.getType().equals("qpay");
        }
        return false;
    }

    /** The same test for the cart's payment selection, which holds the library's Subtype. */
    public static boolean isQpaySubtype(com.zomato.library.payments.paymentmethods.model.data.Subtype subtype) {
        return subtype != null && "qpay".equals(subtype.getType());
    }

    /**
     * A null type gives false, because equalsIgnoreCase(null) returns false for every entry.
     */
    public static boolean isSpecialMethodType(String type) {
        for (String specialType : SPECIAL_METHOD_TYPES) {
            if (specialType.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the card by serialising it to JSON and reading it back as the other class, so only
     * fields whose JSON names match carry over; on a parse failure it returns null.
     */
    public static ZCard convertToZCard(ZomatoCard cardEntity) {
        ZCard zCard = null;
        Gson gson = new Gson();
        try {
            String json = gson.toJson(cardEntity, ZomatoCard.class);
            zCard = gson.fromJson(json, ZCard.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return zCard;
    }

    /**
     * Only the exact string "active" or an Integer equal to 1 counts as active; null, other
     * strings, and a Long 1 all give false.
     */
    public static boolean isActiveStatus(Object statusObj) {
        if (statusObj instanceof String && statusObj.equals("active")) {
            return true;
        }
        if (statusObj instanceof Integer) {
            return ((Integer) statusObj).intValue() == 1;
        }
        return false;
    }
}
