/*
 * Abstract data-binding holder for an action button row. A subclass hands in the icon, container,
 * arrow, title and subtitle views once, and they stay fixed as final fields. Only the nullable
 * viewModel field can change afterward. How a model reaches these views is left to each subclass's
 * setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.cart.viewmodel.ActionButtonViewModel;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
	@NonNull
	public final ZIconFontTextView iconView;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final ImageView arrowIcon;
	@NonNull
	public final ZTextView titleView;
	@NonNull
	public final ZTextView subtitleView;
	@Nullable
	public ActionButtonViewModel viewModel;

	public static final int sDefaultId = 0;

	public ActionButtonBindingBase(Object obj, View view, int n,
									  ZIconFontTextView iconView, RelativeLayout iconContainer, @NonNull ImageView arrowIcon,
									  @NonNull ZTextView titleTextView, @NonNull ZTextView subtitleView, LinearLayout iconLayout) {
		// The first three arguments go straight to ViewDataBinding; the container field takes the
		// iconContainer argument.
		super(obj, view, n);
		this.iconView = iconView;
		this.container = iconContainer;
		this.arrowIcon = arrowIcon;
		this.titleView = titleTextView;
		this.subtitleView = subtitleView;
	}

	public abstract void setItem(@Nullable ActionButtonViewModel actionButtonViewModel);

}
