/*
 * Empty marker class; selecting it opens the full payment options screen.
 */
package payments.zomato.paymentkit.retry.ui.items

class RetryDefaultOption {
}
