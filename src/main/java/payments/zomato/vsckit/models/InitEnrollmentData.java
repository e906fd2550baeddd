/*
 * Immutable Serializable holder for the four strings that InitListener.onInitialized receives.
 * Each is fixed by the constructor and read through a final getter.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class InitEnrollmentData implements Serializable {

    private final String encryptedAuthCode;
    private final String signedDeviceId;
    private final String partnerOriginalTransactionId;
    private final String appId;

    /**
     * All four parameters are Strings, so swapped arguments still compile. The order is
     * encryptedAuthCode, signedDeviceId, partnerOriginalTransactionId, appId.
     */
    public InitEnrollmentData(String encryptedAuthCode,
                              String signedDeviceId,
                              String partnerOriginalTransactionId,
                              String appId) {
        this.encryptedAuthCode = encryptedAuthCode;
        this.signedDeviceId = signedDeviceId;
        this.partnerOriginalTransactionId = partnerOriginalTransactionId;
        this.appId = appId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getEncryptedAuthCode() {
        return encryptedAuthCode;
    }

    public final String getPartnerOriginalTransactionId() {
        return partnerOriginalTransactionId;
    }

    public final String getSignedDeviceId() {
        return signedDeviceId;
    }
}
