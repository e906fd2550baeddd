package k7.a;

/**
 * Stand-in for the Amazon Pay silentpay SDK's argument checks (not served by any registry), under
 * the SDK's shrunk names: a missing argument is refused with its name.
 */
public class d {

    public static void b(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " cannot be null");
        }
    }
}
