/*
 * Declares no methods; fetchPaymentMethods hands an empty anonymous instance onward.
 */
package payment.cards.add;

public interface RetryCallback {

}
