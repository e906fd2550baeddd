/*
 * Abstract binding for an ad item layout. It holds the title, image and button views that a
 * generated subclass supplies, plus the item view model field that the subclass's setItemData
 * fills. Its static inflate creates the concrete binding through DataBindingUtil.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.fwad.FwAdItemViewModel;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class FwAdItemBinding extends ViewDataBinding {
  public static final int NONE;
  public FwAdItemViewModel mItemData;
  public final ZTextView titleView;
  public final ZRoundedImageView imageView;
  public final ZButton actionButton;

  static {
    NONE = 0;
  }

  /**
   * The three views come from the subclass after it maps the inflated layout; _localFieldCount
   * goes straight to the base binding.
   */
  public FwAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView titleView, ZRoundedImageView imageView, ZButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.actionButton = actionButton;
  }

  public abstract void setItemData(FwAdItemViewModel ItemData);

    /**
     * Inflates snippet_fw_ad_item, the layout this binding maps.
     */
    public static FwAdItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_fw_ad_item, root, attachToRoot);
    }
}
