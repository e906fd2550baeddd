package app.lib.ui.kit.mvp.presenter;

/**
 * A presenter that reports to one screen, its target, through {@link ActionCallback}. The screen
 * sets isProcessed once it has gone, so late results are dropped.
 */
public abstract class BasePresenter<T extends BasePresenter.ActionCallback> {

    public T target;

    public boolean isProcessed = false;

    public interface ActionCallback {

        void onLoading();

        void onError(String message);

        void onSuccess();

        /**
         * Called when the presenter's list has loaded; a screen that shows no list leaves it.
         */
        default void onDataLoaded() {
        }
    }
}
