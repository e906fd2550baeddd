package app.analytics.network;

import ba.f0.k;
import ba.f0.o;

import okhttp3.RequestBody;

/**
 * Posts a JSON body to the "event" path relative to the base URL.
 */
public interface EventApi {
    @k("Content-Type: application/json")
    @o("event")
    ba.d<String> sendEvent(@ba.f0.a RequestBody body);
}
