package sdk.payments.kit.history.model;

import java.util.ArrayList;

/**
 * The pages that a payment web view loaded, in order; the list is made on the first page.
 */
public class PaymentHistory {

    public ArrayList<String> urls;
}
