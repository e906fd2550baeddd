package app.common;

/**
 * The coroutine launcher of {@link app.concurrent.CoroutineUtils}, also imported from this package.
 */
public final class CoroutineUtils extends app.concurrent.CoroutineUtils {

    private CoroutineUtils() {
    }
}
