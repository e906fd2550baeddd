package app.minoza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.chat.ChatInitHelper;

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

  /**
   * Opens the support chat: the chat screen fetches the tags for the type, source and action, then
   * opens the chat with the tab id.
   */
  public static void launch(Context context, String type, String source, String tabId, String action) {
    if (context == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    bundle.putString("source", source);
    bundle.putString("tab_id", tabId);
    bundle.putString("action", action);
    Intent intent = new Intent(context, ChatInitHelper.class);
    intent.putExtras(bundle);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
