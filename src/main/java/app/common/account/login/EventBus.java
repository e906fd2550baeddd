package app.common.account.login;

/**
 * The login event bus: listeners added here are told when the user logs in, through the app's
 * login broadcast ({@link app.feedback.api.LoginBroadcastHelper}).
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void addListener(app.feedback.api.UserLoginListener listener) {
        app.feedback.api.LoginBroadcastHelper.register(listener);
    }

    public void removeListener(app.feedback.api.UserLoginListener listener) {
        app.feedback.api.LoginBroadcastHelper.unregister(listener);
    }

    /**
     * The listeners that the login flow tells (the app-wide {@link app.feedback.api.LoginListenerRegistry}).
     */
    public java.util.List<app.feedback.api.UserLoginListener> getListeners() {
        return app.feedback.api.LoginListenerRegistry.holder.getInstance().listeners;
    }

    /**
     * Adds the listener unless it is already registered, so it is told once per login.
     */
    public void register(app.feedback.api.UserLoginListener listener) {
        if (!getListeners().contains(listener)) {
            addListener(listener);
        }
    }

    public void unregister(app.feedback.api.UserLoginListener listener) {
        removeListener(listener);
    }
}
