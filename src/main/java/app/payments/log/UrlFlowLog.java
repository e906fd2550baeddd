/*
 * Plain data holder that UrlFlowLogTask sends as form fields.
 */
package app.payments.log;

import java.util.ArrayList;

public class UrlFlowLog {
    public String checkoutUrl;
    public String transactionId;
    public String responseUrl;
    public ArrayList<String> urlsList;
}
