/*
 * Base view model for list screens, with one cached adapter and two overlays. The primary overlay
 * is exposed as a bindable property, and each change to it is pushed through setOverlayData's
 * property notification. The secondary overlay is shown as the adapter's last item, replacing an
 * existing trailing overlay. The overlay methods change the same object in place, then republish
 * it or reinsert it. onDestroy clears all three fields, so none of these methods may be used
 * afterwards.
 */
package f.b.b.b.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.utils.ResourceHelper;
import app.core.listeners.click.ClickListener;
import app.ui.rv.adapter.BaseListAdapter;
import app.list.item.GenericItemAdapter;

public abstract class NitroRecyclerViewModel<ADAPTER_TYPE extends GenericItemAdapter> extends RecyclerViewViewModel<ADAPTER_TYPE> implements NitroRecyclerContract {
    /**
     * This cache stays null until createAdapter first runs and after onDestroy. isOverlayInAdapter
     * reads it directly.
     */
    public ADAPTER_TYPE adapter;
    public NitroOverlayData overlayData;
    public NitroOverlayData secondaryOverlayData;

    @Override
    public NitroOverlayData getOverlayData() {
        return overlayData;
    }

    /**
     * The primary overlay starts at type 0, which hideOverlay treats as the hidden state. The
     * secondary overlay gets its type only when one of its show methods runs.
     */
    public NitroRecyclerViewModel() {
        super();
        overlayData = new NitroOverlayData();
        overlayData.setOverlayType(0);
        overlayData.setSizeType(1);
        overlayData.setProgressBarType(1);
        overlayData.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));

        overlayData.setNcvRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the overlayData field when the click happens, not the object captured
                // at construction. If setOverlayData has since replaced the overlay, the new one
                // is passed.
                onOverlayClick(overlayData);
            }
        });

        setOverlayData(overlayData);
        secondaryOverlayData = new NitroOverlayData();
        secondaryOverlayData.setSizeType(2);
        secondaryOverlayData.setProgressBarType(0);
    }

    /**
     * This is a no-op by default; subclasses override it to react to the refresh click on the
     * no-content view.
     */
    @Override
    public void onOverlayClick(NitroOverlayData data){

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public final ADAPTER_TYPE createAdapter() {
        // buildAdapter runs only while the cache is null, so it runs once, or again after
        // onDestroy has cleared it.
        if(adapter == null){
            adapter = buildAdapter();
        }

        return adapter;
    }

    public abstract ADAPTER_TYPE buildAdapter();

    /** The list's one adapter (built on first use). */
    public ADAPTER_TYPE getAdapter() {
        return createAdapter();
    }

    // Replaces the trailing overlay item if there is one, otherwise appends it
    public final void setOverlayInAdapter(NitroOverlayData overlayData){
        // Calling createAdapter first makes sure the adapter field is set before
        // isOverlayInAdapter reads it.
        BaseListAdapter adapter = createAdapter();

        if(isOverlayInAdapter()){
            // Example: with 5 items and an overlay last, the overlay at index 4 is replaced.
            // Without an overlay last, the new one is inserted at index 5.
            adapter.setItemAt(adapter.getItemCount() -1, overlayData);
        }else {
            adapter.insertItem(overlayData, adapter.getItemCount());
        }
    }

    public void hideOverlay() {
        // If the overlay is already at type 0, this returns early and skips a redundant property
        // notification.
        if (overlayData.getOverlayType() == 0) {
            return;
        }
        overlayData.setOverlayType(0);
        setOverlayData(overlayData);
    }

    public void removeOverlayFromAdapter(){

        BaseListAdapter adapter = createAdapter();
        if (isOverlayInAdapter()) {
            // Only a trailing overlay is removed; if the last item is anything else, the list is
            // left unchanged.
            adapter.removeItemAt(adapter.getItemCount() - 1);
        }
    }


    public final boolean isOverlayInAdapter() {
        // Only the last item is checked. An empty adapter returns false through the short-circuit,
        // which avoids reading index -1. The method needs the adapter field to be set already.
        return adapter.getItemCount() > 0 && adapter.getItems().get(adapter.getItemCount() - 1) instanceof NitroOverlayData;
    }

    public void setOverlayData(NitroOverlayData overlayData) {
        this.overlayData = overlayData;
        // The overlay object is often the same instance, so this notification is what makes
        // bindings re-read the changed fields.
        notifyPropertyChanged(441);

    }

    public void showBlockingOverlay(){
        // Type 2 is set on the bound primary overlay. The secondary overlay uses the same type but
        // goes into the list instead.
        overlayData.setOverlayType(2);
        setOverlayData(overlayData);
    }

    public void showNcvOverlay(int ncvType){
        // The no-content type is set before the notification, so bindings see the overlay type and
        // the no-content type together.
        overlayData.setOverlayType(1);
        overlayData.setNcvType(ncvType);
        setOverlayData(overlayData);
    }

    public void showSecondaryOverlay(){
        // The secondary overlay is placed in the list as its last row rather than shown over the
        // whole screen.
        secondaryOverlayData.setOverlayType(2);
        setOverlayInAdapter(secondaryOverlayData);
    }

    public void showSecondaryNcvOverlay(int ncvType){
        secondaryOverlayData.setOverlayType(1);
        secondaryOverlayData.setNcvType(ncvType);
        setOverlayInAdapter(secondaryOverlayData);
    }
    @Override
    public RecyclerView.OnScrollListener getScrollListener() { return null; }


    @Override
    public void attachTo(RecyclerView listView) {
        super.attachTo(listView);
        listView.getItemDecorationCount();
    }

    @Override
    public void onDestroy() {
        // After this runs, every overlay method and isOverlayInAdapter dereferences null. The next
        // call to createAdapter builds a fresh adapter.
        this.adapter = null;
        this.overlayData = null;
        this.secondaryOverlayData = null;
    }
}
