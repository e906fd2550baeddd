package app.ui.sections.wallet.header.data;

import java.io.Serializable;

/**
 * What the wallet header row shows (WalletBindingImpl): its title and subtitle, and whether the row
 * is flattened into the list, which shows the separator under it.
 */
public class WalletDetails implements Serializable {
    public String title;
    public String subtitle;
    public boolean isFlattened;
}
