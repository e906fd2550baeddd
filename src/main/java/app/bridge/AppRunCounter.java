/*
 * Adds one to the app-run count kept in preferences each time it runs.
 */
package app.bridge;

import app.utils.Prefs;

public final class AppRunCounter implements Runnable {
    @Override
    public final void run() {
        int appRuns = Prefs.getInt("app_runs", 0) + 1;
        Prefs.putInt("app_runs", appRuns);
    }
}
