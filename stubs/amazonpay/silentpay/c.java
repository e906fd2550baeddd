package amazonpay.silentpay;

/**
 * Stand-in for the Amazon Pay silentpay SDK's operation names (not served by any registry), under
 * the SDK's shrunk names that the app's inlined authorization call uses.
 */
public class c {

    public enum a {
        GET_AUTHORIZATION_INTENT
    }
}
