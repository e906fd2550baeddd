/*
 * Hosts the React Native chat screen: one process-wide ChatManager builds a ReactInstanceManager
 * and a static ReactRootView, chooses which JavaScript bundle to load, and starts the chat app on
 * that view. init has to run first with an Application whose application context implements
 * ChatHost, because configure reads the version code and app type from that host. initReact builds
 * everything through configure, and getRootView calls it again whenever the view is missing.
 * Bundle paths, versions and the access token live in Prefs, and reset clears those keys and tears
 * the React instance down.
 */
package app.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.views.text.ReactFontManager;
import com.library.zomato.chat.R;
import com.zomato.commons.logging.ZCrashLogger;

import app.helpers.ActivityUtils;
import app.reactpackage.ChatReactPackage;
import app.util2.CommonHelpers;
import app.utils.Prefs;

import io.sentry.RNSentryPackage;

import java.io.File;
import java.util.Objects;

public class ChatManager {
    /**
     * Shared across the process; init returns early once rootView exists, so a second init does
     * not rebuild React.
     */
    public static ChatManager instance;
    public static ReactRootView rootView;
    public Application application;
    public Context context;
    public ReactInstanceManager reactInstanceManager;
    public ReactInstanceManagerBuilder builder;
    public ChatHost host;

    public interface ChatHost {
        int getAppState();

        String getAppType();

        int getVersionCode();

        void setAccessToken(String str);

        void setCurrentActivity(Activity activity);
    }

    /**
     * Creates the singleton on first use; init clears it beforehand, so the call inside init
     * yields a fresh manager.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * Destroys the React instance and drops the static view so the next getRootView rebuilds it,
     * then removes the stored chat settings.
     */
    public void reset() {
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
        rootView = null;
        // The ota_ keys are kept; after reset the version falls back to 3.0.0, so configure may
        // promote a stored downloaded bundle again.
        Prefs.removePref("chat_bundle_path");
        Prefs.removePref("chat_client");
        Prefs.removePref("chat_url");
        Prefs.removePref("chat_update_required");
        Prefs.removePref("chat_version");
        Prefs.removePref("chat_header");
        Prefs.removePref("chat_access_token");
    }

    /**
     * Returns false without work when the view already exists, and false when the context is not a
     * ChatHost; true means initReact ran, though it may have failed and cleared rootView.
     */
    public static boolean init(Application application) {
        if (rootView != null) {
            return false;
        }
        instance = null;
        Context applicationContext = application.getApplicationContext();
        ReactFontManager fontManager = ReactFontManager.getInstance();
        Objects.requireNonNull(fontManager);
        // Registers the bundled font with React's font manager before any React view is built; if
        // the font cannot be loaded, registration is skipped.
        Typeface typeface = ResourcesCompat.getFont(applicationContext, R.font.okra);
        if (typeface != null) {
            fontManager.addCustomFont("Okra", typeface);
        }
        InitParams initParams = new InitParams();
        initParams.context = application.getApplicationContext();
        initParams.application = application;
        ChatManager chatManager = getInstance();
        Objects.requireNonNull(chatManager);
        chatManager.application = initParams.application;
        Context context2 = initParams.context;
        chatManager.context = context2;
        // The application context itself must implement ChatHost; it is kept as host and read
        // later in configure.
        boolean isHost = context2 instanceof ChatHost;
        if (isHost) {
            chatManager.host = (ChatHost) context2;
            chatManager.initReact();
        } else if (!isHost) {
            return false;
        }
        return true;
    }

    /**
     * Returns the props the root view was started with, or an empty Bundle when there is no view;
     * the call may trigger initReact through getRootView.
     */
    public Bundle getInitialProperties() {
        ReactRootView rootView2 = getRootView();
        if (rootView2 == null || rootView2.getAppProperties() == null) {
            return new Bundle();
        }
        return rootView2.getAppProperties();
    }

    /**
     * Builds React on demand when the view is missing, and may still return null if initReact
     * fails.
     */
    public ReactRootView getRootView() {
        ReactRootView view = rootView;
        if (view != null) {
            return view;
        }
        initReact();
        return rootView;
    }

    public final void configure(ReactInstanceManagerBuilder reactBuilder) {
        String chatVersion = ChatPrefs.getChatVersion();
        String otaVersion = Prefs.getString("ota_chat_version", ChatPrefs.getChatVersion());
        // With no ota_chat_version stored, the downloaded version defaults to the current one, and
        // promotion happens only when compareVersions returns 1 for the pair.
        if (ActivityUtils.compareVersions(otaVersion, chatVersion) == 1) {
            Prefs.putString("chat_version", otaVersion);
            Prefs.putString("chat_bundle_path", Prefs.getString("ota_chat_bundle_path", ""));
            String otaBundlePath = Prefs.getString("ota_chat_bundle_path", "");
            File parentFile = new File(otaBundlePath).getParentFile();
            // The filter compares absolute paths with the stored string, so the new bundle is kept
            // only when the stored path is absolute.
            OldBundleFilter filter = new OldBundleFilter(this, otaBundlePath);
            // Remove every older bundle next to the newly downloaded one
            if (parentFile.isDirectory()) {
                File[] listFiles = parentFile.listFiles(filter);
                for (File file : listFiles) {
                    file.delete();
                }
            }
        }
        String bundlePath = Prefs.getString("chat_bundle_path", "");
        String currentVersion = ChatPrefs.getChatVersion();
        boolean useDownloadedBundle;
        try {
            // The file bundle is used only when the active version compares as 1 against 3.0.0 and
            // the file exists; a version that cannot be parsed falls back to the packaged asset.
            useDownloadedBundle = ActivityUtils.compareVersions(currentVersion, "3.0.0") == 1 && new File(bundlePath).exists();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            useDownloadedBundle = false;
        }
        if (useDownloadedBundle) {
            if (bundlePath.startsWith("assets://")) {
                reactBuilder.setJSBundleFile(bundlePath);
            } else {
                reactBuilder.setJSBundleLoader(JSBundleLoader.createFileLoader(bundlePath));
            }
        } else {
            // Fallback: the bundle packaged in the app's assets.
            reactBuilder.setBundleAssetName("android.jsbundle");
        }
        this.reactInstanceManager = reactBuilder.build();
        // Props start with foreground 0, then get the host's version code and app type, the active
        // chat version and app_state 1; the token is added only when it is non-empty.
        Bundle initialProperties = CommonHelpers.createIntBundle("foreground", 0);
        initialProperties.putInt("app_version", this.host.getVersionCode());
        initialProperties.putString("app_type", this.host.getAppType());
        initialProperties.putString("chat_version", ChatPrefs.getChatVersion());
        initialProperties.putInt("app_state", 1);
        if (!TextUtils.isEmpty(ChatPrefs.getAccessToken())) {
            initialProperties.putString("chat_access_token", ChatPrefs.getAccessToken());
        }
        ReactRootView view = rootView;
        ReactInstanceManager manager = this.reactInstanceManager;
        Objects.requireNonNull(view);
        // Starts the "NativeChatUser" application on the root view
        // Attaching the root view must happen on the UI thread; a second attach on the same view
        // fails the assertion.
        view.startReactApplication(manager, "NativeChatUser", initialProperties);
    }

    /**
     * Creates the root view first, because configure starts the app on it, then sets up the
     * builder with the native packages, Hermes and developer support off. Any Exception or Error
     * clears rootView and is logged, so callers see a null view instead of a crash.
     */
    public void initReact() {
        try {
            rootView = new ReactRootView(this.context);
            ReactInstanceManagerBuilder reactBuilder = ReactInstanceManager.builder();
            reactBuilder.setApplication(this.application);
            reactBuilder.setJSMainModulePath("index.android");
            ChatReactPackage chatReactPackage = new ChatReactPackage();
            reactBuilder.addPackage(chatReactPackage);
            RNSentryPackage rNSentryPackage = new RNSentryPackage();
            reactBuilder.addPackage(rNSentryPackage);
            f.l.a.d extraPackage = new f.l.a.d();
            reactBuilder.addPackage(extraPackage);
            ReactEventPackage reactEventPackage = new ReactEventPackage();
            reactBuilder.addPackage(reactEventPackage);
            Prefs.getBoolean("chat_debug_enabled", false);
            reactBuilder.setUseDeveloperSupport(false);
            reactBuilder.setJavaScriptExecutorFactory(new HermesExecutorFactory());
            reactBuilder.setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
            this.builder = reactBuilder;
            configure(reactBuilder);
        } catch (Exception | Error e) {
            rootView = null;
            ZCrashLogger.logException(e);
        }
    }
}
