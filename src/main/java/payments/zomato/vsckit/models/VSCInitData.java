/*
 * Immutable Serializable pair of cardAlias and customerId strings, set once by the constructor and
 * exposed only through final getters.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class VSCInitData implements Serializable {

    private final String cardAlias;
    private final String customerId;

    public VSCInitData(String cardAlias, String customerId) {
        this.cardAlias = cardAlias;
        this.customerId = customerId;
    }

    public final String getCardAlias() {
        return cardAlias;
    }

    public final String getCustomerId() {
        return customerId;
    }
}
