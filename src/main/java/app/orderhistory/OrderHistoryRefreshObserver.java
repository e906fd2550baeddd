/*
 * Turns every event-bus event into a refreshList call on the presenter's view, ignoring the
 * event's content; the view is read at call time, so it must still be set.
 */
package app.orderhistory;

import androidx.lifecycle.Observer;

import app.events.Event;

public final class OrderHistoryRefreshObserver implements Observer<Event> {
    public final OrderHistoryPresenter presenter;

    public OrderHistoryRefreshObserver(OrderHistoryPresenter orderHistoryPresenter) {
        this.presenter = orderHistoryPresenter;
    }

    @Override
    public final void onChanged(Event event) {
        this.presenter.view.refreshList();
    }
}
