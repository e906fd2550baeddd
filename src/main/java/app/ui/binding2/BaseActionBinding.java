/*
 * Abstract data-binding base for an action item layout: the constructor takes the root view plus
 * the views handed over by the concrete binding, keeps twelve of them in public final fields, and
 * passes the binding component, root and local field count to ViewDataBinding. The concrete
 * subclass supplies both variable setters, so item data and the view model reach the views only
 * through that subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.data.action.ActionItemData;
import app.identifier.ActionViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public abstract class BaseActionBinding
  extends ViewDataBinding
{
  /**
   * Not assigned anywhere in this class; setActionItemData is abstract, so storing the item here
   * is left to the subclass.
   */
  public ActionItemData mActionItemData;
  public final NitroTextView actionView;
  public final RoundedImageView avatarView;
  public final ConstraintLayout contentView;
  public final LinearLayout topTextActionViewContainer;
  public final ConstraintLayout actionLayout;
  public final LinearLayout actionViewContainer;
  public final ConstraintLayout rootView;
  public final LinearLayout bottomView;
  public final RoundedImageView rightIconView;
  public final LinearLayout subtitleView;
  public final NitroTextView topTextView;
  public final NitroTextView topTextActionView;
  
  /**
   * Views are picked by position among arguments of the same type: contentView is the second
   * ConstraintLayout, actionLayout the third and rootView the fourth; topTextActionViewContainer
   * is the first LinearLayout, actionViewContainer the third, bottomView the fourth and
   * subtitleView the fifth; rightIconView is the second RoundedImageView.
   */
  public BaseActionBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, NitroTextView paramNitroTextView, RoundedImageView paramRoundedImageView, ConstraintLayout paramConstraintLayout1, NitroZSeparator paramNitroZSeparator1, LinearLayout paramLinearLayout1, IconFont paramIconFont1, ConstraintLayout paramConstraintLayout2, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, Space paramSpace, IconFont paramIconFont2, ConstraintLayout paramConstraintLayout3, LinearLayout paramLinearLayout4, RoundedImageView paramRoundedImageView1, LinearLayout paramLinearLayout5, NitroTextView paramNitroTextView1, NitroTextView paramNitroTextView2, NitroZSeparator paramNitroZSeparator2, Guideline paramGuideline)
  {
    super(paramObject, paramView, paramInt);
    this.actionView = paramNitroTextView;
    this.avatarView = paramRoundedImageView;
    this.contentView = paramConstraintLayout1;
    this.topTextActionViewContainer = paramLinearLayout1;
    this.actionLayout = paramConstraintLayout2;
    this.actionViewContainer = paramLinearLayout3;
    this.rootView = paramConstraintLayout3;
    this.bottomView = paramLinearLayout4;
    this.rightIconView = paramRoundedImageView1;
    this.subtitleView = paramLinearLayout5;
    this.topTextView = paramNitroTextView1;
    this.topTextActionView = paramNitroTextView2;
  }
  
  public abstract void setActionItemData(ActionItemData paramActionItemData);

  /** Binds the panel's view model (the booking page hands it its map card). */
  public abstract void setViewModel(ActionViewModel viewModel);
}
