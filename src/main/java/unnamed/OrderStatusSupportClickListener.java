/*
 * Click listener for OrderStatusActivity with two kinds. Kind 0 records a support-page click
 * analytics event and opens SupportActivity for the current order, and kind 1 acts as a back
 * button. The order ID is read from the activity's intent under ORDER_ID_BUNDLE_KEY, and that same
 * value goes into the event and is forwarded to SupportActivity under the same key.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity;
import com.library.tonguestun.faworderingsdk.support.SupportActivity;
import com.zomato.fawanalytics.base.FwEventName;
import com.zomato.fawanalytics.base.FwEventProperties;

import f.b.analytics.FwAnalyticsEvent;
import f.b.analytics.FwEventProperty;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OrderStatusSupportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity activity = (OrderStatusActivity) this.target;
                OrderStatusActivity.Companion companion = OrderStatusActivity.Companion;
                String str = null;
                // A missing extra becomes "", so the event and SupportActivity receive a non-null
                // order ID that may be empty.
                String stringExtra = activity.getIntent().getStringExtra("ORDER_ID_BUNDLE_KEY");
                if (stringExtra != null) {
                    str = stringExtra;
                } else {
                    str = "";
                }
                Intrinsics.checkNotNullExpressionValue(str, "intent.getStringExtra(ORDER_ID_BUNDLE_KEY) ?: \"\"");
                Intrinsics.checkNotNullParameter(str, "orderId");
                Intrinsics.checkNotNullParameter("", "multipleCounter");
                Intrinsics.checkNotNullParameter("", "orderDisplayStatus");
                Intrinsics.checkNotNullParameter("", "numberOfItemsCart");
                Intrinsics.checkNotNullParameter("", "cartAmount");
                FwEventName fwEventName = FwEventName.ORDER_STATUS_SUPPORT_PAGE_CLICK;
                Objects.requireNonNull(FwAnalyticsEvent.Companion);
                FwAnalyticsEvent event = new FwAnalyticsEvent();
                String eventName = fwEventName.getEventName();
                Intrinsics.checkNotNullParameter(eventName, "name");
                event.eventName = eventName;
                // The event goes to both trackers; addDefaultProperties below sends it.
                event.sendToFirebase = true;
                event.sendToCleverTap = true;
                // Five properties are built, one for each field checked above, and only ORDER_ID
                // is given a real value; the other four are empty strings.
                FwEventProperty[] properties = new FwEventProperty[5];
                FwEventProperty.Companion propertyFactory = FwEventProperty.Companion;
                properties[0] = propertyFactory.create(FwEventProperties.ORDER_ID, str);
                properties[1] = propertyFactory.create(FwEventProperties.MULTIPLE_COUNTER, "");
                properties[2] = propertyFactory.create(FwEventProperties.ORDER_DISPLAY_STATUS, "");
                properties[3] = propertyFactory.create(FwEventProperties.NUMBER_OF_ITEMS_CART, "");
                properties[4] = propertyFactory.create(FwEventProperties.CART_AMOUNT, "");
                event.addDefaultProperties(kotlin.collections.CollectionsKt.listOf(properties));
                Objects.requireNonNull(SupportActivity.Companion);
                Intent intent = new Intent(activity, SupportActivity.class);
                // The extra is set even when str is empty, so SupportActivity opens whether or not
                // the order ID was present.
                intent.putExtra("ORDER_ID_BUNDLE_KEY", str);
                activity.startActivity(intent);
                return;
            case 1:
                ((OrderStatusActivity) this.target).onBackPressed();
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public OrderStatusSupportClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
