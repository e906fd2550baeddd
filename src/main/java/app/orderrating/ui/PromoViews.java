/*
 * Abstract binding base that holds the four promo views (an edit text, an overlay, a list and a
 * content layout) for subclasses such as FragmentFwPromoBinding, which supply them from their
 * mapped bindings.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.overlay.NitroOverlay;

abstract public class PromoViews extends ViewDataBinding {

  public static final int CLASS_ID;

  public final PromoEditText promoEditText;

  public final NitroOverlay promoOverlay;

  public final RecyclerView promoRecyclerView;

  public final LinearLayout promoContent;

  static {
    CLASS_ID = 0;
  }

  /**
   * The parameter order differs from the field order, and each view is assigned by name.
   */
  public PromoViews(Object bindingComponent, View root, int localFieldCount,
      PromoEditText promoEditText, RecyclerView promoRecyclerView, LinearLayout promoContent,
      NitroOverlay promoOverlay) {
    super(bindingComponent, root, localFieldCount);
    this.promoEditText = promoEditText;
    this.promoOverlay = promoOverlay;
    this.promoRecyclerView = promoRecyclerView;
    this.promoContent = promoContent;
  }
}
