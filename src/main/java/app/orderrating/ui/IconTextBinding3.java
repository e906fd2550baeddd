/*
 * Abstract data-binding base that keeps an icon view, a title and a subtitle text view as final
 * fields and declares setViewModel for a SelectedCafeViewModel that a subclass binds into them.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.snippets.selectedcafe.SelectedCafeViewModel;

public abstract class IconTextBinding3 extends ViewDataBinding {
  public static final int tagIndex = 0;

  @NonNull
  public final com.zomato.ui.lib.atom.ZIconFontTextView iconView;

  @NonNull
  public final com.zomato.ui.lib.atom.ZTextView titleView;

  @NonNull
  public final com.zomato.ui.lib.atom.ZTextView subtitleView;

  public SelectedCafeViewModel mViewModel;

  /**
   * The three views are fixed at construction; a binding keeps them for its lifetime.
   */
  public IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                            ZIconFontTextView iconView, ZTextView titleView, ZTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable SelectedCafeViewModel viewModel);
}
