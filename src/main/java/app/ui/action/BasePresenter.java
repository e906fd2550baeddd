package app.ui.action;

/**
 * A presenter is an action whose callback is an {@link ActionData2.ActionCallback}.
 */
public abstract class BasePresenter<T extends ActionData2.ActionCallback> extends ActionData2<T> {
}
