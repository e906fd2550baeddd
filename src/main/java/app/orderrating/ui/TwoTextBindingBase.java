/*
 * Abstract binding base for a pair of left and right ZTextViews that holds a
 * HorizontalTwoTextDataType in twoTextData. HorizontalTwoTextviewBinding implements setData, which
 * stores the model here, and fills both views from it.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.horizontaltwotext.HorizontalTwoTextDataType;
import com.zomato.ui.lib.atom.ZTextView;

abstract public class TwoTextBindingBase extends ViewDataBinding {

  public static final int CLASS_ID;

  // views
  public final ZTextView leftText;

  public final ZTextView rightText;

  // variables
  public HorizontalTwoTextDataType twoTextData;

  static {
    CLASS_ID = 0;
  }

  public TwoTextBindingBase(Object bindingComponent, View root, int localFieldCount,
      ZTextView leftText, ZTextView rightText) {
    super(bindingComponent, root, localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setData(HorizontalTwoTextDataType data);
}
