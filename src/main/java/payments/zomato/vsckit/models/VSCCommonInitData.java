/*
 * Immutable Serializable pair of the cert and safetyNetAPIKey strings, set once in the constructor
 * and exposed only through final getters.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class VSCCommonInitData implements Serializable {

    private final String cert;
    private final String safetyNetAPIKey;

    public VSCCommonInitData(String cert, String safetyNetAPIKey) {
        this.cert = cert;
        this.safetyNetAPIKey = safetyNetAPIKey;
    }

    public final String getCert() {
        return cert;
    }

    public final String getSafetyNetAPIKey() {
        return safetyNetAPIKey;
    }
}
