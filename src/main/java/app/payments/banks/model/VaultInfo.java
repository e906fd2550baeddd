package app.payments.banks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the card vault settings; only the vault type has a getter.
 */
public class VaultInfo {
    @SerializedName("vault_type")
    @Expose
    private String vaultType;
    @SerializedName("vault_base_url")
    @Expose
    private String vaultBaseUrl;

    /** The card vault's session for this payment page; card payments send it as "vault". */
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public String getVaultType() {
        return vaultType;
    }

    public String getSessionId() {
        return sessionId;
    }
}
