package app.kit.core.login;

import app.feedback.api.UserLoginListener;

/**
 * What a screen hands its parts (through ComponentLocator) so that they hear when the user logs
 * in: the app-wide login listener registry.
 */
public interface LoginListenerHost {
    void addLoginListener(UserLoginListener loginListener);

    void removeLoginListener(UserLoginListener loginListener);
}
