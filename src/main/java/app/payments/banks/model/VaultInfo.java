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

    public String getVaultType() {
        return vaultType;
    }

}
