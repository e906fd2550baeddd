package app.common;

import java.util.Map;

import okhttp3.FormBody;

public final class ZUtil {

    /** The extras under which a page's deeplink query params are handed on (plural and singular). */
    public static final String QUERY_PARAMS = "query_params";
    public static final String QUERY_PARAM = "query_param";

    private ZUtil() {
    }

    /**
     * A form body builder holding each entry of the map as a field; entries with a null key or
     * value are left out.
     */
    public static FormBody.Builder getFormBuilderFromHashMap(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }
}
