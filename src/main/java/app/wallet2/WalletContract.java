/*
 * Empty interface implemented by LinkWalletPresenter; it declares no methods.
 */
package app.wallet2;

public interface WalletContract {
}
