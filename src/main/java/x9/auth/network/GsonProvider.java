package x9.auth.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared lenient Gson instance that only handles fields marked with {@code @Expose}.
 */
public final class GsonProvider {

    public static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setLenient()
            .create();
}
