/*
 * Empty interface; LinkWalletPresenter stores one and casts it to LinkWalletActivity.
 */
package app.wallet2;

public interface WalletView {
}
