package app.cyratix.payment;

/**
 * Payment state carrying a minimum and a maximum count.
 */
public class PaymentStateCounts extends CyraTixPaymentData {

    public int minCount;
    public int maxCount;
}
