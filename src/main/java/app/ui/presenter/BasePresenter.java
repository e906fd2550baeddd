package app.ui.presenter;

import android.os.Bundle;

/**
 * A screen's presenter: holds the extras the screen was started with.
 */
public abstract class BasePresenter {

    public Bundle extras;

    /** The screen listening to this presenter; cleared when the screen goes away. */
    public PresenterListener baseListener;

    /** The screen side of a presenter; each presenter's listener extends it with its calls. */
    public interface PresenterListener {
        void onStarted();

        void onComplete();

        void onError(String message);
    }
}
