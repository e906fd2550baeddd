package app.feedback.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide list of {@link UserLoginListener}s that {@link LoginBroadcastHelper} registers and
 * removes; the login flow tells each listener in {@link #listeners} when the user has logged in.
 */
public final class LoginListenerRegistry implements app.kit.core.login.LoginListenerHost {

    /**
     * Listeners in registration order; safe to iterate while a listener unregisters itself.
     */
    public final List<UserLoginListener> listeners = new CopyOnWriteArrayList<>();

    private LoginListenerRegistry() {
    }

    /**
     * Holds the single registry, created on first use.
     */
    public static final class holder {
        private static final LoginListenerRegistry INSTANCE = new LoginListenerRegistry();

        private holder() {
        }

        public static LoginListenerRegistry getInstance() {
            return INSTANCE;
        }
    }

    public void addLoginListener(UserLoginListener loginListener) {
        listeners.add(loginListener);
    }

    public void removeLoginListener(UserLoginListener loginListener) {
        listeners.remove(loginListener);
    }
}
