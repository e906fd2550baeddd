/*
 * Shows a React Native chat screen inside a toolbar activity. onCreate reads an optional "tab_id"
 * extra, initializes ChatManager and takes its shared React instance manager and root view. It
 * then calls loadChatWithTags, which writes launch properties into the root view and makes that
 * view the content view. The pause, resume and destroy callbacks are forwarded to the instance
 * manager, and pause and resume also flip the root view's "foreground" property between 0 and 1.
 * Activity results and the permission result for request code 4 are passed on to
 * ReactEventManager.
 */
package com.library.zomato.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.LifecycleState;
import com.zomato.commons.logging.ZCrashLogger;

import app.chat.ChatManager;
import app.chat.ChatPrefs;
import app.ui.base.ToolbarActivity;
import app.utils.KeyboardHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.permission.PermissionChecker.PermissionRequest;
import dialog.listeners.PermissionDialogs;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public class MinoZaActivity extends ToolbarActivity {
    /**
     * Shared React instance taken from ChatManager; it stays null if initialization threw, and the
     * lifecycle forwards then skip it.
     */
    public ReactInstanceManager reactManager;
    public ReactRootView rootView;
    public Bundle appProperties;
    /**
     * Set from the launching intent's "tab_id" extra; null or "0" means no tab_id property is
     * sent.
     */
    public String tabId;

    public MinoZaActivity() {
        Prefs.getBoolean("chat_debug_enabled", false);
        this.tabId = null;
    }

    /**
     * Merges into the root view's existing property bundle instead of replacing it, so keys set
     * elsewhere survive; rootView must be non-null. With tabId "3" the bundle gets tab_id "3";
     * with null or "0", a tab_id left by an earlier call is removed.
     */
    public final void loadChatWithTags(String chat_tags) {
        this.appProperties = this.rootView.getAppProperties();
        if (this.appProperties == null) {
            this.appProperties = new Bundle();
        }
        this.appProperties.putString("tags", chat_tags);
        this.appProperties.putInt("foreground", 1);
        this.appProperties.putString("chat_version", ChatPrefs.getChatVersion());
        this.appProperties.putString("chat_access_token", ChatPrefs.getAccessToken());
        this.appProperties.putString("device_id", Prefs.getString("app_id", ""));
        if (this.tabId != null && !this.tabId.equalsIgnoreCase("0")) {
            this.appProperties.putString("tab_id", this.tabId);
        } else if (this.appProperties.containsKey("tab_id")) {
            this.appProperties.remove("tab_id");
        }
        this.rootView.setAppProperties(this.appProperties);
        // The shared root view may still be attached to an earlier host, and a view that has a
        // parent cannot be added again, so it is detached before setContentView.
        if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        setContentView(this.rootView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets React modules that started an activity receive its result; nothing is forwarded
        // when there is no ReactEventManager.
        if (ReactEventManager.getInstance() != null) {
            ReactEventManager.getInstance().getmActivityEventListener().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Header text comes from the "chat_header" pref, falling back to the chatsdk_chat_support
        // string.
        setupToolbar(Prefs.getString("chat_header", ResourceHelper.getString2(R.string.chatsdk_chat_support)), true, 0, null);
        setToolbarElevation(true);
        if (getIntent().getExtras() != null) {
            this.tabId = getIntent().getExtras().getString("tab_id");
        }
        // A ChatManager failure is logged, not rethrown, so the screen still opens; reactManager
        // then stays null.
        try {
            ChatManager.init(getApplication());
            this.reactManager = ChatManager.getInstance().reactInstanceManager;
        } catch (Throwable e) {
            ZCrashLogger.logException(e);
        }
        try {
            this.rootView = ChatManager.getInstance().getRootView();
            if (this.rootView != null) {
                // A missing or empty "chat_tags" extra loads with tag "all"; an exception anywhere
                // in this block is logged and also falls back to "all".
                if (getIntent().getExtras().containsKey("chat_tags")) {
                    String tag = getIntent().getStringExtra("chat_tags");
                    if (TextUtils.isEmpty(tag)) {
                        loadChatWithTags("all");
                    } else {
                        loadChatWithTags(tag);
                    }
                } else {
                    loadChatWithTags("all");
                }
            }
        } catch (Exception | Error e2) {
            ZCrashLogger.logException(e2);
            loadChatWithTags("all");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.reactManager != null) {
            this.reactManager.onHostDestroy(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.reactManager != null) {
            this.reactManager.onHostPause(this);
        }
        try {
            if (this.rootView != null) {
                Bundle appProperties = this.rootView.getAppProperties();
                // The React app sees foreground 0 while paused; onResume sets it back to 1.
                appProperties.putInt("foreground", 0);
                this.rootView.setAppProperties(appProperties);
                KeyboardHelper.hideKeyboard(this);
            }
        } catch (Exception | Error e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 4 is handled here; any other code returns at once.
        if (requestCode != 4) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, and only the first permission's result is
        // checked. On denial, that first permission is requested again through PermissionDialogs.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (ReactEventManager.getInstance() != null) {
                ReactEventManager.getInstance().onCameraPermissionEnabled();
            }
        } else if (permissions.length > 0) {
            PermissionDialogs.requestPermission(new PermissionRequest(permissions[0], this), this, requestCode, true, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.reactManager != null) {
            this.reactManager.onHostResume(this);
        }
        try {
            if (this.rootView != null) {
                Bundle properties = this.rootView.getAppProperties();
                properties.putInt("foreground", 1);
                this.rootView.setAppProperties(properties);
            }
        } catch (Exception | Error e) {
            ZCrashLogger.logException(e);
        }
    }
}
