/*
 * Click handler for a retry control that, on each tap, asks the given fragment to show its
 * no-content view; the fragment must be non-null or the click throws.
 */
package app.settings.fragments;

import android.view.View;

import com.application.zomato.settings.generic.fragments.LoaderListNoContentViewFragment;

import app.core.click.listener.ClickListener;

public class NoContentRetryClickListener implements ClickListener {

    public final LoaderListNoContentViewFragment fragment;

    public NoContentRetryClickListener(LoaderListNoContentViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showNoContentView();
    }
}
