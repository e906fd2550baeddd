/*
 * Abstract data-binding holder for a wide button layout. The icon, progress, title, subtitle and
 * container views are fixed at construction. A nullable WideButton view model lives in the
 * listener field, left to a subclass's setItem and read back through getItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class WideButtonBindingBase extends ViewDataBinding {
	@Nullable
	public WideButton.WideButtonViewModel listener;
	@NonNull
	public final ZIconFontTextView iconView;
	@NonNull
	public final ZProgressView progressView;
	@NonNull
	public final ZTextView titleView;
	@NonNull
	public final ZTextView subtitleView;
	@NonNull
	public final FrameLayout container;

	public WideButtonBindingBase(
			Object obj,
			View view,
			int n,
			ZIconFontTextView iconFontTextView,
			ZProgressView zProgressView,
			@NonNull ZTextView titleTextView,
			@NonNull ZTextView subtitleTextView,
			FrameLayout frameLayout
	) {
		// The container field takes the frameLayout argument.
		super(obj, view, n);
		this.iconView = iconFontTextView;
		this.progressView = zProgressView;
		this.titleView = titleTextView;
		this.subtitleView = subtitleTextView;
		this.container = frameLayout;
	}

	public abstract void setItem(@Nullable WideButton.WideButtonViewModel wideButtonViewModel);

	/** The view model last set through setItem. */
	@Nullable
	public WideButton.WideButtonViewModel getItem() {
		return listener;
	}
}
