/*
 * Resolves data-binding classes for five payment layouts. layoutIds turns a layout resource id
 * into a local case number from 1 to 5. getDataBinder checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the paired binding class. A layout missing from
 * the table yields null, so lookup can pass to the mappers from collectDependencies. LayoutIdMap
 * goes the other way, from tag to resource id, for getLayoutId.
 */
package com.zomato.library.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payments.databinding.PaymentMethodsBindingImpl;
import app.payments.databinding.BottomSheetBindingImpl;
import app.payments.databinding.PaymentMethodActionsBinding;
import app.payments.databinding.ListItemBinding;
import app.payments.databinding.ImageTextItemBinding;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps the layout resources of this module to their binding classes and delegates unknown layouts
 * to the mappers listed in collectDependencies().
 */
public class DataBinderMapperImpl  extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYSELECTPAYMENT = 1;

  private static final int LAYOUT_ACTIVITYSELECTSAVEDPAYMENTMETHODS = 2;

  private static final int LAYOUT_BOTTOMSHEETSAVEDPAYMENT = 3;

  private static final int LAYOUT_PAYMENTMETHODLAYOUT = 4;

  private static final int LAYOUT_PAYMENTPAGEHEADERLAYOUT = 5;

  /**
   * Filled once in the static block below; it is read-only afterwards and has one entry per case
   * constant.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_select_payment, LAYOUT_ACTIVITYSELECTPAYMENT);
    layoutIds.put(R.layout.activity_select_saved_payment_methods, LAYOUT_ACTIVITYSELECTSAVEDPAYMENTMETHODS);
    layoutIds.put(R.layout.bottom_sheet_saved_payment, LAYOUT_BOTTOMSHEETSAVEDPAYMENT);
    layoutIds.put(R.layout.payment_method_layout, LAYOUT_PAYMENTMETHODLAYOUT);
    layoutIds.put(R.layout.payment_page_header_layout, LAYOUT_PAYMENTPAGEHEADERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Three dependency mappers cover layouts and bindable ids from other modules that this class
    // returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout id not in the table, get returns 0; the branch is skipped and the method
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must carry a tag; a missing tag throws instead of falling back
      // to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTPAYMENT: {
          // Only the "_0" tag variant is accepted; any other tag throws IllegalArgumentException
          // with the received value in the message.
          if("layout/activity_select_payment_0".equals(tag)) {
            return new PaymentMethodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_select_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTSAVEDPAYMENTMETHODS: {
          if("layout/activity_select_saved_payment_methods_0".equals(tag)) {
            return new BottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_select_saved_payment_methods is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETSAVEDPAYMENT: {
          if("layout/bottom_sheet_saved_payment_0".equals(tag)) {
            return new PaymentMethodActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for bottom_sheet_saved_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTMETHODLAYOUT: {
          if("layout/payment_method_layout_0".equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payment_method_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_PAYMENTPAGEHEADERLAYOUT: {
          if("layout/payment_page_header_layout_0".equals(tag)) {
            return new ImageTextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payment_page_header_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tag the method still ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    // The boxed value is unboxed only when present, so an absent tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keys are the same tag strings that getDataBinder checks; values are the matching layout
   * resource ids.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<>(5);
      tagToLayoutId.put("layout/activity_select_payment_0", R.layout.activity_select_payment);
      tagToLayoutId.put("layout/activity_select_saved_payment_methods_0", R.layout.activity_select_saved_payment_methods);
      tagToLayoutId.put("layout/bottom_sheet_saved_payment_0", R.layout.bottom_sheet_saved_payment);
      tagToLayoutId.put("layout/payment_method_layout_0", R.layout.payment_method_layout);
      tagToLayoutId.put("layout/payment_page_header_layout_0", R.layout.payment_page_header_layout);
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
