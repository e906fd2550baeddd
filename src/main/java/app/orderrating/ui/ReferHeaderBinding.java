package app.orderrating.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.refer.header.ReferHeaderModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the app bar and toolbar, with navData as its only variable, set through setData.
 */
abstract public class ReferHeaderBinding extends ViewDataBinding {

  public static final int CLASS_ID;

  // views
  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  // variables
  public ReferHeaderModel navData;

  static {
    CLASS_ID = 0;
  }

  public ReferHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public abstract void setData(ReferHeaderModel navData);
}
