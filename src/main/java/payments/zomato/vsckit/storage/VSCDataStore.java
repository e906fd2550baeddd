package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The Visa single-click kit's stored enrollment: the device id and the server's public key that the
 * enrollment start returns, then the enrollment token and data that the kit saves. VscStoreManager
 * keeps it as encrypted JSON.
 */
public final class VSCDataStore implements Serializable {

    @Expose
    private final String deviceId;

    @Expose
    private final VSCDataStorePublicKeyObject publicKeyObject;

    @Expose
    private final String enrollmentToken;

    @Expose
    private final String enrollmentData;

    public VSCDataStore(String deviceId, VSCDataStorePublicKeyObject publicKeyObject, String enrollmentToken,
            String enrollmentData) {
        this.deviceId = deviceId;
        this.publicKeyObject = publicKeyObject;
        this.enrollmentToken = enrollmentToken;
        this.enrollmentData = enrollmentData;
    }

    /**
     * The form that the callers use: two more values that they never give (always null, flagged by
     * {@code defaults}) and an unused marker.
     */
    public VSCDataStore(String deviceId, VSCDataStorePublicKeyObject publicKeyObject, String enrollmentToken,
            String enrollmentData, Object unset5, Object unset6, int defaults, Object marker) {
        this(deviceId, publicKeyObject, enrollmentToken, enrollmentData);
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final VSCDataStorePublicKeyObject getPublicKeyObject() {
        return publicKeyObject;
    }

    public final String getEnrollmentToken() {
        return enrollmentToken;
    }

    public final String getEnrollmentData() {
        return enrollmentData;
    }
}
