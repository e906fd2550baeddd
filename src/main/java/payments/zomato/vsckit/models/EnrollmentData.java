/*
 * Immutable Serializable holder for the signedDeviceId and encryptedToken strings that
 * EnrollmentListener.onEnrolled receives. Both are set once in the constructor and can only be
 * read.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class EnrollmentData implements Serializable {

    private final String signedDeviceId;
    private final String encryptedToken;

    public EnrollmentData(String signedDeviceId, String encryptedToken) {
        this.signedDeviceId = signedDeviceId;
        this.encryptedToken = encryptedToken;
    }

    public final String getEncryptedToken() {
        return encryptedToken;
    }

    public final String getSignedDeviceId() {
        return signedDeviceId;
    }
}
