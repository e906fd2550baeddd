/*
 * Runnable that sets the given presenter's ready flag to true each time it runs.
 */
package app.combo.list;

public final class ReadyFlagRunnable implements Runnable {
    public final ComboListPresenter presenter;

    @Override
    public final void run() {
        this.presenter.ready = true;
    }

    public ReadyFlagRunnable(ComboListPresenter comboListPresenter) {
        this.presenter = comboListPresenter;
    }
}
