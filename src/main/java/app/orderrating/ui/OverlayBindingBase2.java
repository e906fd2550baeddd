/*
 * Abstract binding for a frame holding a recycler view, plus a mutable LiveData of overlay data
 * that the subclass's setOverlayData observes and stores in mOverlayData. The frame and recycler
 * view are fixed when the subclass maps its views.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlayData;

public abstract class OverlayBindingBase2 extends ViewDataBinding {
  public androidx.lifecycle.MutableLiveData<NitroOverlayData> mOverlayData;
  public final FrameLayout rootFrame;
  public final RecyclerView recyclerView;

  public OverlayBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.recyclerView = recyclerView;
  }

  public abstract void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> OverlayData);
}
