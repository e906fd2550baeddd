/*
 * Declares no methods; handleAddCardResponse casts any instance it receives to
 * CardSaveResultHandler.
 */
package payment.cards.add;

public interface AddCardCallback {

}
