/*
 * Builds the locale query parameters for API calls from the default Locale: a server language code
 * plus the raw device language and country. getVersionMap only delegates, so each call returns a
 * new map read at call time.
 */
package app.json;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VersionMapProvider {
    /** The query parameters that every API call carries: the locale params. */
    public static Map<String, String> getVersionMap() {
        return getLocaleParams();
    }

    public static Map<String, String> getLocaleParams() {
        // Capacity 4 holds the three entries without a resize.
        Map<String, String> params = new HashMap<>(4);
        String language = Locale.getDefault().getLanguage();
        // Keeps the unmapped code, since language is overwritten below.
        String deviceLanguage = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // maps the device language (and country) to the language code the server expects
        if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("PT")) {
            language = "pt";
        } else if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR")) {
            // Example: a pt/BR locale sends lang=por with android_language=pt, while an unlisted
            // language such as fr passes through unchanged.
            language = "por";
        } else if (language.equalsIgnoreCase("in")) {
            language = "id";
        } else if (language.equalsIgnoreCase("es") && country.equalsIgnoreCase("CL")) {
            language = "es_cl";
        } else if (language.equalsIgnoreCase("cs")) {
            language = "cs";
        } else if (language.equalsIgnoreCase("sk")) {
            language = "sk";
        } else if (language.equalsIgnoreCase("pl")) {
            language = "pl";
        } else if (language.equalsIgnoreCase("it")) {
            language = "it";
        }
        params.put("lang", language);
        params.put("android_language", deviceLanguage);
        params.put("android_country", country);
        return params;
    }
}
