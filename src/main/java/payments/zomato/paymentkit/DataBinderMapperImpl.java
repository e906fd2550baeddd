/*
 * Maps layout resource ids and root-view tags to generated data-binding classes for six payment
 * layouts. getDataBinder first turns a layout id into a local case number 1 to 6 through
 * layoutIndexes. It then checks the root view's tag against that layout's "layout/<name>_0" string
 * before building the matching binding. getLayoutId goes the other way, from tag to layout id,
 * through LayoutTags. Both tables are filled in static initialisers and list the same six layouts;
 * a layout not found here yields null or 0.
 */
package payments.zomato.paymentkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.CommonHelpers;

import app.adc.databinding.AdcSubmitBindingImpl;
import app.adc.databinding.BanksListBindingImpl;
import app.adc.databinding.PaymentOptionsBindingImpl;
import app.adc.databinding.SensoryLoaderBindingImpl;
import app.adc.databinding.TopUpPaymentMethodBindingImpl;
import app.adc.databinding.VscConsentBottomSheetBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case numbers used in getDataBinder. Numbering starts
   * at 1 because SparseIntArray.get returns 0 for a missing key, and that 0 is how an unregistered
   * layout is detected.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(6);

  static {
    layoutIndexes.put(R.layout.payments_activity_bank_options, 1);
    layoutIndexes.put(R.layout.payments_activity_payment_options, 2);
    layoutIndexes.put(R.layout.payments_activity_top_up_wallet, 3);
    layoutIndexes.put(R.layout.payments_adcb_touchpoints_activity, 4);
    layoutIndexes.put(R.layout.payments_card_cvv_fragment, 5);
    layoutIndexes.put(R.layout.payments_vsc_payment_processing, 6);
  }

  /**
   * Returns a new list on each call holding the base-adapters mapper from the data-binding library
   * and the UI module's mapper, so layouts outside this module can be resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.payments_activity_top_up_wallet gives 3 and reaches case 3, while a
    // layout id from another module gives 0 and falls through to the final return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required before any case is tried; an untagged root view raises RuntimeException
      // rather than producing a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag string; any other tag throws
      // IllegalArgumentException naming the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/payments_activity_bank_options_0".equals(tag)) {
            return new BanksListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_activity_bank_options is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/payments_activity_payment_options_0".equals(tag)) {
            return new PaymentOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_activity_payment_options is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/payments_activity_top_up_wallet_0".equals(tag)) {
            return new TopUpPaymentMethodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_activity_top_up_wallet is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/payments_adcb_touchpoints_activity_0".equals(tag)) {
            return new AdcSubmitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_adcb_touchpoints_activity is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/payments_card_cvv_fragment_0".equals(tag)) {
            return new VscConsentBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_card_cvv_fragment is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/payments_vsc_payment_processing_0".equals(tag)) {
            return new SensoryLoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for payments_vsc_payment_processing is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from layoutIndexes, because every case from 1 to 6
    // either returns a binding or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a registered layout it checks only that the first
   * view carries a tag, then returns null in every case, so no binding is built from a view array
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout id; a null tag and an unknown tag both give
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag has no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * These tag strings must match the ones compared in getDataBinder exactly; otherwise a tag could
   * resolve to a layout whose binding then rejects that same tag.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put("layout/payments_activity_bank_options_0", R.layout.payments_activity_bank_options);
      tagToLayoutId.put("layout/payments_activity_payment_options_0", R.layout.payments_activity_payment_options);
      tagToLayoutId.put("layout/payments_activity_top_up_wallet_0", R.layout.payments_activity_top_up_wallet);
      tagToLayoutId.put("layout/payments_adcb_touchpoints_activity_0", R.layout.payments_adcb_touchpoints_activity);
      tagToLayoutId.put("layout/payments_card_cvv_fragment_0", R.layout.payments_card_cvv_fragment);
      tagToLayoutId.put("layout/payments_vsc_payment_processing_0", R.layout.payments_vsc_payment_processing);
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
