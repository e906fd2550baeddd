/*
 * Retry handler for the fragment overlay: a click reloads from start 0 in first-page mode, so the
 * result replaces the list instead of being appended to it.
 */
package app.collections;

import android.view.View;

import app.core.click.listener.ClickListener;

public class RetryClickListener implements ClickListener {

    private final UserCollectionsFragment fragment;

    public RetryClickListener(UserCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loader.loadCollections(0, false);
    }

}
