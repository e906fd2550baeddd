package app.network.config;

import app.network.ConfigProvider;

/**
 * Class implementation for custom base url checks
 */
public class ApiUrlOverrideCheck implements ConfigProvider {

    @Override
    public boolean isCustomBaseUrl() {
        // The base URL counts as custom whenever it differs from the default host URL.
        return !ApiConstants.BASE_URL.equals("https://api.foodapp.example/");
    }
}
