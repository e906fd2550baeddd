package app.cyratix.check;

import android.net.Uri;

/**
 * Checks a "red_cart" deep link before the cart is opened from it: the link must carry a whole
 * number "plan_id" and a numeric "amount", which the router then parses.
 */
public final class CyraTixUriChecker {

    private CyraTixUriChecker() {
    }

    public static boolean isValid(Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            String planId = uri.getQueryParameter("plan_id");
            String amount = uri.getQueryParameter("amount");
            if (planId == null || amount == null) {
                return false;
            }
            Integer.parseInt(planId);
            Double.parseDouble(amount);
            return true;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return false;
        }
    }
}
