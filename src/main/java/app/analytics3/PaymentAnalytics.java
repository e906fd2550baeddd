/*
 * Static helpers that report payment and wallet UI actions to analytics. Most methods fill an
 * AnalyticsEvent builder's event name and numbered variable slots, then pass it to
 * AnalyticsTracker.trackEvent with an empty second argument. trackSavedMethodSaveTapped and
 * trackPaymentMethodAdded also send a CleverTapEvent built by createCleverTapEvent. That factory
 * reads the shared PaymentConfig singleton, so its provider and type must be set beforehand for
 * real values to be sent; with no provider, numeric fields become 0 and text fields become empty
 * strings.
 */
package app.analytics3;

import android.text.TextUtils;

import com.zomato.commons.common.CleverTapEvent;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.CleverTapTracker;
import app.payments.common.PaymentConfig;

public class PaymentAnalytics {

    /**
     * Each field that comes from the provider is guarded on its own, so a null provider yields
     * amount 0, balance 0, empty city and locality, Country_ID 0 and an empty Country_Name. The
     * PaymentConfig type is passed through unchanged. Callers add event-specific properties to the
     * returned event and then track it themselves.
     */
    public static CleverTapEvent createCleverTapEvent(String eventName) {
        CleverTapEvent event = new CleverTapEvent(eventName,
                PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getAmount() : 0,
                PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getBalance() : 0,
                PaymentConfig.getInstance().type);
        event.setPlace(PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getCityName() : "",
                PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getLocality() : "");
        event.putProperty("Country_ID", PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getCountryId() : 0);
        event.putProperty("Country_Name", PaymentConfig.getInstance().provider != null ? PaymentConfig.getInstance().provider.getCountryName() : "");
        return event;
    }

    /**
     * Only variable1 and variable2 are filled here. The wallet listeners call this with the amount
     * as variable1 and the wallet type as variable2.
     */
    public static void trackEventWithDetails(String event, String variable1, String variable2) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = event;
        eventBuilder.variable1 = variable1;
        eventBuilder.variable2 = variable2;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    /**
     * The tap is recorded twice. The builder event maps payAfterTitle, payAfterSubtitle,
     * methodName, grandTotal, amount and alertText to variable1 through variable6 in that order.
     * The CleverTap event carries grand total, method name, numeric balance and rank, so rank
     * reaches only CleverTap.
     */
    public static void trackSavedMethodSaveTapped(int rank, double grandTotal, String amount, String alertText, String methodName, String payAfterTitle, String payAfterSubtitle) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "O2SavedPaymentMethodsSaveMethodTapped";
        eventBuilder.variable1 = payAfterTitle;
        eventBuilder.variable2 = payAfterSubtitle;
        eventBuilder.variable3 = methodName;
        eventBuilder.variable4 = String.valueOf(grandTotal);
        eventBuilder.variable5 = amount;
        eventBuilder.variable6 = alertText;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");

        CleverTapTracker cleverTapTracker = CleverTapTracker.INSTANCE;
        CleverTapEvent event = createCleverTapEvent("O2_Saved_Payment_Method_Tapped");
        event.putProperty("Grand_Total", grandTotal);
        event.putProperty("Payment_Method_Name", methodName);
        // A null or empty amount is sent as -1.0, and "250.5" is sent as 250.5. Text that is not
        // numeric makes Double.valueOf throw NumberFormatException after the builder event has
        // already been tracked.
        event.putProperty("Current_Payment_Method_Balance", !TextUtils.isEmpty(amount) ?
                Double.valueOf(amount).doubleValue() : -1.0);
        event.putProperty("Rank", rank);
        cleverTapTracker.trackEvent(event);
    }

    /**
     * methodName goes into variable2, and no other variable slot is assigned here.
     */
    public static void trackSavedMethodDeleted(String methodName) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "O2SavedPaymentMethodsDeletePaymentMethod";
        eventBuilder.variable2 = methodName;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    public static void trackSimpleEvent(String eventName) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = eventName;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    public static void trackEventWithCategory(String eventName, String category) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = eventName;
        eventBuilder.variable1 = category;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    /**
     * The builder event receives paymentMethodName and category, while the CleverTap event
     * receives methodName and category. The two name parameters therefore feed different trackers
     * and may differ.
     */
    public static void trackPaymentMethodAdded(String paymentMethodName, String category, String methodName) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "O2AddPaymentMethodsAddPaymentTapped";
        eventBuilder.variable1 = paymentMethodName;
        eventBuilder.variable2 = category;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");

        CleverTapTracker cleverTapTracker = CleverTapTracker.INSTANCE;
        CleverTapEvent event = createCleverTapEvent("O2_Payment_Method_Added");
        event.putProperty("Payment_Method_Name", methodName);
        event.putProperty("Payment_Method_Category", category);
        cleverTapTracker.trackEvent(event);
    }

    /**
     * Only the builder event is sent. Numbers become strings, so rank 2 and amount 150.0 are sent
     * as "2" and "150.0".
     */
    public static void trackPayLaterMethodSelected(String paymentMethodName, int rank, double amount, String isEligible) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "CrystalPayLaterPaymentMethodSelected";
        eventBuilder.variable1 = paymentMethodName;
        eventBuilder.variable2 = String.valueOf(rank);
        eventBuilder.variable3 = String.valueOf(amount);
        eventBuilder.variable4 = isEligible;
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }
}
