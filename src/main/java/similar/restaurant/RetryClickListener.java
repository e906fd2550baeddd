/*
 * Retry action for the fragment's no-content view: each tap asks the fragment's current model to
 * fetch again.
 */
package similar.restaurant;

import android.view.View;

import app.core.click.listener.ClickListener;

public class RetryClickListener implements ClickListener {

	public final SimilarRestaurantsFragment fragment;

	public RetryClickListener(SimilarRestaurantsFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View view) {
		fragment.model.load();
	}
}
