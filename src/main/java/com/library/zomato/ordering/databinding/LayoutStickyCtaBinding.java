/*
 * Abstract data binding for the sticky call-to-action layout. It holds the layout's container,
 * title, subtitle and button views, which a subclass constructor fills in. Its static inflate and
 * bind factories all resolve to the same layout resource: the plain overloads use the default
 * DataBindingComponent, and the deprecated ones take a component explicitly.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class LayoutStickyCtaBinding extends ViewDataBinding {
  public final ZButton ctaButton;

  public final ZTextView ctaSubtitle;

  public final ZTextView ctaTitle;

  public final ConstraintLayout stickyContainer;

  /**
   * The field count is passed through to ViewDataBinding, and the views are stored as given.
   */
  public LayoutStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZButton ctaButton, ZTextView ctaSubtitle, ZTextView ctaTitle,
      ConstraintLayout stickyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ctaSubtitle = ctaSubtitle;
    this.ctaTitle = ctaTitle;
    this.stickyContainer = stickyContainer;
  }

  /**
   * With attachToRoot true the new views are added to root; otherwise root only supplies layout
   * params.
   */
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutStickyCtaBinding>inflateInternal(inflater, R.layout.layout_sticky_cta, root, attachToRoot, component);
  }

  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickyCtaBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutStickyCtaBinding>inflateInternal(inflater, R.layout.layout_sticky_cta, null, false, component);
  }

  public static LayoutStickyCtaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickyCtaBinding bind(View view, Object component) {
    // Binds a view already inflated from this layout; the cast holds because bind is given this
    // layout's id.
    return (LayoutStickyCtaBinding)bind(component, view, R.layout.layout_sticky_cta);
  }
}
