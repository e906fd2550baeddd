/*
 * Holds a shared payment constant, NONE with value 0, on top of what the parent helper class
 * provides.
 */
package app.payments.base;

import app.zalvorix.ZalvoRixHelper;

public class PaymentConstants extends ZalvoRixHelper {

    public static final int NONE = 0;

}
