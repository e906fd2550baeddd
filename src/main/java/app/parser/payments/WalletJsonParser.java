/*
 * Turns JSON streams into bank and wallet models using one shared Gson. The JSON wraps each item
 * in its own container object, so after parsing, each method unwraps those containers into flat
 * lists. PaymentDataFetcher calls these methods and also uses gson directly.
 */
package app.parser.payments;

import static app.util2.CommonHelpers.parseJsonStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.banks.ZBankArrayResponse;
import com.zomato.library.payments.wallets.ZTransaction;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.library.payments.wallets.ZWalletWrapper;

import java.io.InputStream;
import java.util.ArrayList;

public class WalletJsonParser {

    public static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Parses the banks array from the json response and returns the parsed banks.
     */
    public static ArrayList<ZBank> parseBankList(InputStream inputStream) {
        // A missing bank array makes this chain or the loop below throw; PaymentDataFetcher
        // catches that and returns its empty list instead.
        ZBankArrayResponse zBankArrayResponse =
                ((ZBankArrayResponse.ZBankArrayResponseContainer) parseJsonStream(
                        inputStream,
                        gson,
                        ZBankArrayResponse.ZBankArrayResponseContainer.class)).getzBankArray();

        ArrayList<ZBank> zBanks = new ArrayList<ZBank>();
        for (ZBank.Container container : zBankArrayResponse.getzBankContainers()) {
            zBanks.add(container.getBank());
        }
        zBankArrayResponse.setzBanks(zBanks);
        return zBanks;
    }

    /**
     * Returns null when the JSON has no wrapper object; the wallet and transaction container lists
     * are each flattened only when present.
     */
    public static ZWalletWrapper parseWalletWrapper(InputStream inputStream) {
        ZWalletWrapper walletWrapper =
                ((ZWalletWrapper.Container) parseJsonStream(
                        inputStream,
                        gson,
                        ZWalletWrapper.Container.class)).getWalletWrapper();
        if (walletWrapper != null) {
            if (walletWrapper.getWalletContainers() != null) {
                ArrayList<ZWallet> zWallets = new ArrayList<>();
                for (ZWallet.Container container : walletWrapper.getWalletContainers()) {
                    zWallets.add(container.getWallet());
                }
                walletWrapper.setWallets(zWallets);
            }
            if (walletWrapper.getZWalletTransactionContainerList() != null) {
                ArrayList<ZTransaction> zTransactions = new ArrayList<>();
                for (ZTransaction.Container container : walletWrapper
                        .getZWalletTransactionContainerList()) {
                    zTransactions.add(container.getTransaction());
                }
                walletWrapper.setZWalletTransactionList(zTransactions);
            }
            // The first wallet becomes the wrapper's own wallet only if it is non-null and its id
            // is positive; for example, a first wallet with id 0 leaves that wallet unset.
            if (walletWrapper.getWallets() != null && walletWrapper.getWallets().size() > 0) {
                if (walletWrapper.getWallets().get(0) != null
                        && ((ZWallet) walletWrapper.getWallets().get(0)).getWallet_id() > 0) {

                    walletWrapper.setZomatowallet((ZWallet) walletWrapper.getWallets().get(0));
                }
            }
        }
        return walletWrapper;
    }
}
