/*
 * Abstract data binding for a tabular bottom-sheet cell layout. It holds eight views: a title and
 * subtitle, a matching dummy title, subtitle and container, a container, a header container and a
 * tag view. A subclass constructor supplies these views. The static inflate and bind methods all
 * resolve to the layout_tabular_bottomsheet_cell resource, and the overloads that are not
 * deprecated fill in the default DataBindingComponent.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView;

public abstract class LayoutTabularBottomsheetCellBinding extends ViewDataBinding {
  public final ZTextView cellSubtitle;

  public final ZTextView cellTitle;

  public final LinearLayout container;

  public final ZTextView dummyCellSubtitle;

  public final ZTextView dummyCellTitle;

  public final LinearLayout dummyContainer;

  public final LinearLayout headerConntainer;

  public final ZFontExtraMarginTagView tag;

  /**
   * Stores the views in the order given; the subclass picks each one from its slot in the mapped
   * bindings array.
   */
  public LayoutTabularBottomsheetCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZTextView cellSubtitle, ZTextView cellTitle, LinearLayout container,
      ZTextView dummyCellSubtitle, ZTextView dummyCellTitle, LinearLayout dummyContainer,
      LinearLayout headerConntainer, ZFontExtraMarginTagView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellSubtitle = cellSubtitle;
    this.cellTitle = cellTitle;
    this.container = container;
    this.dummyCellSubtitle = dummyCellSubtitle;
    this.dummyCellTitle = dummyCellTitle;
    this.dummyContainer = dummyContainer;
    this.headerConntainer = headerConntainer;
    this.tag = tag;
  }

  /**
   * Default-component form: attachToRoot decides whether the cell is added to root or only takes
   * its layout params.
   */
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutTabularBottomsheetCellBinding>inflateInternal(inflater, R.layout.layout_tabular_bottomsheet_cell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must attach
   * the root.
   */
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutTabularBottomsheetCellBinding>inflateInternal(inflater, R.layout.layout_tabular_bottomsheet_cell, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, reading its views from that hierarchy.
   */
  public static LayoutTabularBottomsheetCellBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabularBottomsheetCellBinding bind(View view,
      Object component) {
    // The cast is sound because ViewDataBinding.bind is given this layout's id.
    return (LayoutTabularBottomsheetCellBinding)bind(component, view, R.layout.layout_tabular_bottomsheet_cell);
  }
}
