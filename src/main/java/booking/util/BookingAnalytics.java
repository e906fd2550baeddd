/*
 * Sends "tableRes" analytics events for the table booking flow: each helper fills AnalyticsEvent's
 * builder and passes it to AnalyticsTracker, with the caller's last label as the tag. Every event
 * puts BookingNavigator.initiator in variable 5, read from that static field at call time, so it
 * must be set beforehand to be reported.
 */
package booking.util;

import com.zomato.android.book.data.BookingItemModelData;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import booking.navigation.BookingNavigator;

public class BookingAnalytics {

    /**
     * Variable 2 stays unset here; trackTableResAction is the form that also fills it.
     */
    public static void trackTableResSelected(BookingItemModelData item, String label1, String label2) {
        // The vendor is the literal "MEDIO" when the item supports it, otherwise whatever
        // getMezzoProvider returns.
        String vendor = item.isMedioSupport().booleanValue() ? "MEDIO" : item.getMezzoProvider();

        AnalyticsEvent event = AnalyticsEvent.builder()
                .setEventName("tableRes")
                .setVariable1(label1)
                .setVariable3(String.valueOf(item.getId()))
                .setVariable4(vendor)
                .setVariable5(BookingNavigator.initiator)
                .build();

        AnalyticsTracker.trackEventWithTag(event, label2);
    }

    /**
     * No item is involved, so variables 3 and 4 stay unset; label1 goes in variable 2 under a
     * fixed "entryButton".
     */
    public static void trackEntryButtonClick(String label1, String label2) {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .setEventName("tableRes")
                .setVariable1("entryButton")
                .setVariable2(label1)
                .setVariable5(BookingNavigator.initiator)
                .build();

        AnalyticsTracker.trackEventWithTag(event, label2);
    }

    public static void trackTableResAction(BookingItemModelData item, String label1, String label2,
                                           String label3) {
        String vendor = item.isMedioSupport().booleanValue() ? "MEDIO" : item.getMezzoProvider();

        AnalyticsEvent event = AnalyticsEvent.builder()
                .setEventName("tableRes")
                .setVariable1(label1)
                .setVariable2(label2)
                .setVariable3(String.valueOf(item.getId()))
                .setVariable4(vendor)
                .setVariable5(BookingNavigator.initiator)
                .build();

        AnalyticsTracker.trackEventWithTag(event, label3);
    }

}
