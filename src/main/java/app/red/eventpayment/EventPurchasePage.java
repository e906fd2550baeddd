/*
 * Ties the shared cart payment presenter to event ticket purchases. It supplies the event id and
 * ticket quantity as request parameters and fixes the request code and source name. It reports
 * taps, results, page loads and successes to the analytics and tracking helpers. The event fields
 * live in the inherited paymentSelection and are filled from the saved Bundle.
 */
package app.red.eventpayment;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics4.AnalyticsHelper;
import app.cyratix.payment.CartPaymentPresenter;
import app.cyratix.payment.CartPaymentView;
import app.cyratix.payment.PaymentStateCounts;
import app.tracking2.TrackingHelper;

import com.application.zomato.red.data.NitroRedCartData;

import java.util.HashMap;

public class EventPurchasePage
  extends CartPaymentPresenter<PaymentStateCounts>
{
  /** The purchase's source on the gold pages, tracked with each event; restored from "trigger_identifier". */
  public String triggerIdentifier;

  public EventPurchasePage(CartPaymentView paramCartPaymentView)
  {
    super(paramCartPaymentView, new PaymentStateCounts());
  }
  
  @Override
  public void addBaseParams(HashMap<String, String> paramHashMap)
  {
    // Values become strings by concatenation with "", so eventId 42 and ticketQuantity 3 put "42"
    // and "3" in the map.
    paramHashMap.put("event_id", "" + paymentSelection.eventId);
    paramHashMap.put("ticket_quantity", "" + paymentSelection.ticketQuantity);
  }
  
  @Override
  public void addUserParams(HashMap<String, String> paramHashMap)
  {
    // User parameters are the base parameters plus the amount from getTotalAmount, so both maps
    // carry the same event id and quantity.
    addBaseParams(paramHashMap);
    paramHashMap.put("amount", "" + getTotalAmount());
  }
  
  @Override
  public String getCartSummary(NitroRedCartData paramNitroRedCartData)
  {
    return paramNitroRedCartData.getHeading();
  }
  
  @Override
  public int getRequestCode()
  {
    return 1;
  }
  
  @Override
  public String getSourceName()
  {
    return "buy_events_page";
  }
  
  @Override
  public void onPaymentResult(String paramString1, String paramString2)
  {
    // paramString1 and paramString2 are passed through unchanged in the first and last positions,
    // with triggerIdentifier sent alongside.
    AnalyticsTracker.trackEvent(paramString1, "event_payments_page", triggerIdentifier, "", paramString2);
  }
  
  @Override
  public void prepareRequest()
  {
    // A purchase tap is reported twice: once to the analytics tracker with the label "button_tap",
    // and once as an app event.
    AnalyticsTracker.trackEvent("tapped_event_purchase_button", "event_payments_page", triggerIdentifier, "", "button_tap");
    TrackingHelper.sendAppEvent("ZEventPaymentTapped");
  }
  
  @Override
  public void refreshView2()
  {
    AnalyticsHelper.trackPlanEvent("ZEventPaymentPageSuccess", String.valueOf(paymentSelection.eventId));
    TrackingHelper.sendAppEvent("ZEventPaymentSuccess");
  }
  
  @Override
  public void resetState2()
  {
    TrackingHelper.sendAppEvent("EventPurchasePageLoaded");
    AnalyticsHelper.trackPlanEvent("EventPaymentPageLoaded", String.valueOf(paymentSelection.eventId));
  }
  
  @Override
  public void restoreSavedState(Bundle paramBundle)
  {
    // A null Bundle changes nothing, and each key is read only when present, so an absent key
    // leaves the current eventId, ticketQuantity or triggerIdentifier in place.
    if (paramBundle != null)
    {
      if (paramBundle.containsKey("event_id")) {
        paymentSelection.eventId = paramBundle.getInt("event_id");
      }
      if (paramBundle.containsKey("ticket_quantity")) {
        paymentSelection.ticketQuantity = paramBundle.getInt("ticket_quantity");
      }
      if (paramBundle.containsKey("trigger_identifier")) {
        triggerIdentifier = paramBundle.getString("trigger_identifier");
      }
    }
  }
}
