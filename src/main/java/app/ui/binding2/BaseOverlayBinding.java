/*
 * Abstract binding for an overlay layout of a FrameLayout holding a RecyclerView, with the list
 * contract bound through the subclass's setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.b.b.b.recycler.NitroRecyclerContract;

public abstract class BaseOverlayBinding
  extends ViewDataBinding
{
  /**
   * Not assigned here; the abstract setter leaves keeping the contract to the subclass.
   */
  public NitroRecyclerContract viewModel;
  public final FrameLayout frameLayout;
  public final RecyclerView recyclerView;
  
  public BaseOverlayBinding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.frameLayout = paramFrameLayout;
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setViewModel(NitroRecyclerContract paramNitroRecyclerContract);
}
