package app.analytics5;

/**
 * Base type of the host's analytics contract; what the host supplies is declared by SessionApi.
 */
public interface AnalyticsApi {
}
