package amazonpay.silentpay;

/**
 * Stand-in for the Amazon Pay silentpay SDK's authorization result (not served by any registry):
 * the status, the authorization code, the client id and the redirect URI, under the field names
 * that the app reads.
 */
public class AuthorizationResponse {

    public enum Status {
        GRANTED,
        DENIED
    }

    public final Status a_4;
    public final String b;
    public final String c;
    public final String d;

    public AuthorizationResponse(Status status, String authCode, String clientId, String redirectUri) {
        this.a_4 = status;
        this.b = authCode;
        this.c = clientId;
        this.d = redirectUri;
    }
}
