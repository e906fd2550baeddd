package app.network;

/**
 * The shared Gson instance and JSON helpers under the name some callers use; all of it is
 * ResponseParser's.
 */
public class GsonWrapper extends ResponseParser {
}
