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
}
