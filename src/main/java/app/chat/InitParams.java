/*
 * Carries the application and its context while ChatManager.init configures the singleton.
 */
package app.chat;

import android.app.Application;
import android.content.Context;

public class InitParams {
    public Application application;
    public Context context;
}
