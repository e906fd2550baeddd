package app.cyratix.payment;

/**
 * Payment state of an event ticket purchase: the event and how many tickets are bought.
 */
public class PaymentStateCounts extends CyraTixPaymentData {

    public int eventId;
    public int ticketQuantity;
}
