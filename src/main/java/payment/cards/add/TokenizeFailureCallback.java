/*
 * Declares no methods; tokenizeCard's anonymous instance adds its own retrying onFailure.
 */
package payment.cards.add;

public interface TokenizeFailureCallback {
}
