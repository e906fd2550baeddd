/*
 * Holds question rows followed by one spacer row, which later insertions keep at the end. View
 * type 1 builds a single-choice checkbox group whose clicks go to an OptionClickHandler, and view
 * type 2 builds a fixed-height spacer. Helpers find the last question index, check whether a
 * question has a checked option, and stamp a list position onto each option row.
 */
package velrazo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.android.book.R;

import app.book.slot.item.DateSlotItem;
import app.ui.binding2.SelectionFieldBindingBase;
import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import ui.rv.snap.BaseViewHolder;
import app.utils.ResourceHelper;
import velrazo.DiningOptionRow;
import ui.checkboxgroup.CheckboxGroupViewModel;

public class VelraZoAdapter extends GenericItemAdapter<Typed> {

    public interface OptionListener {
    }

    /**
     * Read by the click handler, which casts it to the view model's OptionListenerImpl.
     */
    public OptionListener listener;

    public VelraZoAdapter(OptionListener listener) {
        this.listener = listener;
        // bottom spacer row
        items.add(new Typed() {
            @Override
            public int getType() {
                return 2;
            }
        });
        notifyItemInserted(0);
    }

    /**
     * True as soon as one option row is checked; other items are ignored, and a slot with no items
     * gives false.
     */
    public final boolean hasSelectedOption(DateSlotItem slot) {
        boolean selected = false;
        for (Object data : slot.items) {
            if ((data instanceof DiningOptionRow)) {
                if (((DiningOptionRow)data).checked) {
                    selected = true;
                    break;
                }
            }
        }

        return selected;
    }

    public final int getLastQuestionIndex() {
        // Size minus one for the spacer and minus one for zero-based indexing: three items give 1,
        // and a list with only the spacer gives -1.
        return items.size() - 2;
    }

    /**
     * Stamps the position on every option row so a click can tell which question row it came from.
     */
    public final void setPosition(DateSlotItem slot, int position) {
        for (Object data : slot.items) {
            if ((data instanceof DiningOptionRow)) {
                ((DiningOptionRow)data).position = position;
            }
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_response, parent, false);
                view.setPadding(0, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding), 0, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding));

                CheckboxGroupViewModel model = new CheckboxGroupViewModel<>();
                model.setEditable(false);
                // Only one option per question can be checked.
                model.multiSelect = false;
                model.notifyPropertyChanged(386);
                model.autoHide = false;
                model.selected = true;
                model.notifyPropertyChanged(670);
                // Each new view holder gets its own handler pointing back at this adapter.
                model.listAdapter = new OptionClickHandler(this);
                model.notifyPropertyChanged(321);

                SelectionFieldBindingBase binding = SelectionFieldBindingBase.bind(view);
                binding.setItem(model);
                return new BaseViewHolder<>(binding, model);
            }

            case 2: {
                View view = new View(parent.getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_dummy_bottom_space)));
                return new BaseViewHolder<>(view, new EmptyItemBinder(this));
            }
        }

        // Any other view type gets no holder.
        return null;
    }
}
