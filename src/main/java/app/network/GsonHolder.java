package app.network;

import com.google.gson.Gson;

/**
 * Holds the app's shared Gson instance (ResponseParser's) as a constant.
 */
public class GsonHolder {
    public static final Gson GSON = ResponseParser.defaultNetworkGsonStore;
}
