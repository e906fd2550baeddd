/*
 * Hosts a recycler-view screen whose view model is a DraftsFragment given this activity as its
 * host; createViewModel ignores the bundle and returns a new fragment from createPresenter on each
 * call.
 */
package com.application.zomato.review.drafts.view;

import android.os.Bundle;

import app.drafts.page.DraftsFragment;
import com.zomato.ui.lib.utils.rv.ViewModel;

import dialog.listeners.ZCustomDialog;
import f.b.b.b.recycler.NitroRecyclerViewActivity;

public class ReviewDraftsActivity extends NitroRecyclerViewActivity implements DraftsFragment.DraftsHost {

    public ZCustomDialog dialog;

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        return createPresenter();
    }

    public DraftsFragment createPresenter() {
        return new DraftsFragment(this);
    }
}
