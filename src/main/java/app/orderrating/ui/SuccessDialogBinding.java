/*
 * Abstract base for the success dialog binding; it forwards the component, root and field count to
 * ViewDataBinding, and NONE is 0.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

public abstract class SuccessDialogBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public SuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZTextView successButton, ZTextView successSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
