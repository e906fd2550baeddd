/*
 * Immutable Serializable holder for four strings, encryptedAuthCode, signedDeviceId, paRes and
 * correlationId, set once in the constructor and exposed through final getters.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class SubmitValidationData implements Serializable {

    private final String encryptedAuthCode;
    private final String signedDeviceId;
    private final String paRes;
    private final String correlationId;

    /**
     * The parameters are all Strings, so the compiler cannot catch arguments given in the wrong
     * order.
     */
    public SubmitValidationData(String encryptedAuthCode, String signedDeviceId, String paRes, String correlationId) {
        this.encryptedAuthCode = encryptedAuthCode;
        this.signedDeviceId = signedDeviceId;
        this.paRes = paRes;
        this.correlationId = correlationId;
    }

    public final String getCorrelationId() {
        return correlationId;
    }

    public final String getEncryptedAuthCode() {
        return encryptedAuthCode;
    }

    public final String getPaRes() {
        return paRes;
    }

    public final String getSignedDeviceId() {
        return signedDeviceId;
    }
}
