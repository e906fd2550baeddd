/*
 * Abstract data binding for a header row driven by an ItemBindingModel, with a title, subtitle,
 * image, action button and separator inside a container. Subclasses supply the views through the
 * constructor and implement setItem, and bindHeader obtains the binding for an existing view of
 * the header layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.itemclick.ItemBindingModel;

public abstract class ItemHeaderBinding extends DetailRowBinding {

  @NonNull public final ZButton button;
  @NonNull public final ZImageView image;
  @NonNull public final LinearLayout headerContainer;
  @NonNull public final ZTextView title;
  @NonNull public final NitroZSeparator separator;
  @NonNull public final ZTextView subtitle;
  /**
   * Current model; the setItem implementation is responsible for assigning it.
   */
  public ItemBindingModel item;

  public ItemHeaderBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ZButton button,
      ZImageView image,
      LinearLayout headerContainer,
      ZTextView title,
      NitroZSeparator separator,
      ZTextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.image = image;
    this.headerContainer = headerContainer;
    this.title = title;
    this.separator = separator;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable ItemBindingModel item);

  /**
   * Looks up the binding through the library with no binding component. The cast assumes the
   * binding class registered for item_header_layout extends this type; if it does not, a
   * ClassCastException is thrown.
   */
  public static ItemHeaderBinding bindHeader(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHeaderBinding) ViewDataBinding.bind(null, view, R.layout.item_header_layout);
  }
}
