/*
 * Click listener that calls refresh on the presenter held by the given view model each time its
 * view is clicked.
 */
package app.payments.saved.viewmodel;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final SavedMethodsListViewModel fragment;

    public ActionClickListener(SavedMethodsListViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.refresh();
    }
}
