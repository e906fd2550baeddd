package app.analytics;

// Implemented by the host app
public interface AppInfoProvider {

}
