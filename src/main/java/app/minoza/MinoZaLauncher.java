package app.minoza;

import android.content.Context;

import app.analytics5.SessionApi;
import app.analytics5.SessionManager;

public class MinoZaLauncher {
  /**
   * Does nothing when the session manager has no API yet, so the login is dropped rather than
   * queued.
   */
  public static void login(Context context, String name, String phone, String email, String userId) {
    SessionApi api = SessionManager.getInstance().api;
    if (api != null) {
      api.login(context, name, phone, email, userId);
    }
  }
}
