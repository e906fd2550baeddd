package app.lib.ordering.core.cache;

/**
 * The state of the last download: the HTTP status code that it answered with (0 until a download
 * has answered).
 */
public final class DownloadState {

    public static int responseCode;

    private DownloadState() {
    }
}
