/*
 * Abstract binding for the order_item_detail layout. It exposes six views (title, value, label,
 * time and amount texts plus a rounded image) and holds an OrderItemDetailItem in summaryData,
 * leaving setSummary to a concrete subclass.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import ordering.itemdetail.OrderItemDetailItem;

abstract public class OrderItemDetailBinding extends ViewDataBinding {

  public static final int CLASS_ID;

  // views
  public final ZTextView amountView;

  public final ZRoundedImageView imageView;

  public final ZTextView labelView;

  public final ZTextView timeView;

  public final ZTextView titleView;

  public final ZTextView valueView;

  // variables
  public OrderItemDetailItem summaryData;

  static {
    CLASS_ID = 0;
  }

  /**
   * The parameters come in a different order from the field declarations and each is assigned by
   * name, so callers must pass title, value, label, time, amount and then the image.
   */
  public OrderItemDetailBinding(Object bindingComponent, View root, int localFieldCount,
      ZTextView titleView, ZTextView valueView, ZTextView labelView, ZTextView timeView,
      ZTextView amountView, ZRoundedImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.timeView = timeView;
    this.amountView = amountView;
    this.imageView = imageView;
  }

  public abstract void setSummary(OrderItemDetailItem summary);

    public static OrderItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the concrete binding registered for this layout, cast to
        // this type, using the default binding component.
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.order_item_detail, root, attachToRoot);
    }
}
