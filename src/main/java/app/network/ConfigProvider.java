package app.network;

/**
 * Tells whether the API base URL in use was overridden from the default host.
 */
public interface ConfigProvider {
    boolean isCustomBaseUrl();
}
