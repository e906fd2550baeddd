/*
 * Payment state with no fields beyond those of CyraTixPaymentData.
 */
package app.cyratix.payment;

public class PaymentStateBasic extends CyraTixPaymentData {
}
