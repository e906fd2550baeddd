/*
 * Retries loading the post by asking the fragment's presenter to reload; MerchantPostHeavyCallback
 * installs it as the error overlay's refresh action.
 */
package app.restaurant.detail;

import android.view.View;

import app.core.click.listener.ClickListener;

public class RetryClickListener implements ClickListener {

    public final PostDetailFragment fragment;

    public RetryClickListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.interactor.reload();
    }
}
