/*
 * Abstract binding for the snippet_refer_header layout. It exposes the AppBarLayout and Toolbar
 * and holds a ReferHeaderModel in navData. setData is left to a concrete subclass, and inflate
 * returns whichever subclass DataBindingUtil finds for the layout.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.refer.header.ReferHeaderModel;
import com.google.android.material.appbar.AppBarLayout;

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

    /**
     * Inflates snippet_refer_header, the layout this binding maps.
     */
    public static ReferHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil.inflate, which uses the default binding component and casts
        // the result to this type.
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_refer_header, root, attachToRoot);
    }
}
