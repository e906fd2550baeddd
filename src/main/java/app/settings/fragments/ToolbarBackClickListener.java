/*
 * Toolbar click handler that forwards to the host activity's back press, doing nothing while
 * getActivity() returns null because the fragment has no host.
 */
package app.settings.fragments;

import android.view.View;

import com.application.zomato.settings.generic.fragments.ListToolbarFragment;

public class ToolbarBackClickListener implements View.OnClickListener {

	public final ListToolbarFragment fragment;

	public ToolbarBackClickListener(ListToolbarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().onBackPressed();
		}
	}
}
