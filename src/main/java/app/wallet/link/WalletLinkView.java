/*
 * Marker interface with no methods; WalletLinkPresenter casts it to LinkWalletActivity.
 */
package app.wallet.link;

public interface WalletLinkView {

}
