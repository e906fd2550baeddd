/*
 * Reacts to Pair<String, String> emissions for an FWCartFragment held as target. Id 1 opens a
 * special-instructions bottom sheet for an item, reading the pair as (identifier, existing
 * instruction). Id 0 reads the pair as (instruction, identifier), stores the instruction in the
 * view model's map keyed by identifier, and emits the stored entry through the special-instruction
 * event. Both ids ignore null pairs.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment;
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData;
import com.library.tonguestun.faworderingsdk.cart.ui.specialinstruction.SpecialInstructionsBottomSheet;

import kotlin.Pair;

import app.analytics5.SingleLiveEvent;
import app.privolia.checkout.CartViewModel;
import app.utils.ResourceUtils;

public final class SpecialInstructionObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public SpecialInstructionObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object pair) {
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            Pair<String, String> pair2 = (Pair<String, String>) pair;
            FWCartFragment fWCartFragment = (FWCartFragment) this.target;
            FWCartFragment.Companion companion = FWCartFragment.Companion;
            if (pair2 != null) {
                String string = ResourceUtils.getString(R.string.special_cooking_instructions);
                String string2 = ResourceUtils.getString(R.string.special_instructions_subtext);
                String second = pair2.getSecond();
                String first = pair2.getFirst();
                SpecialInstructionsBottomSheet sheet = new SpecialInstructionsBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("title", string);
                bundle.putString("edittext", "");
                bundle.putString("edittextsubtitle", string2);
                // A null or empty existing instruction leaves the key out of the bundle rather
                // than storing an empty string, while edittext is always set to empty.
                if (!TextUtils.isEmpty(second)) {
                    bundle.putString("specialinstruction", second);
                }
                bundle.putString("unique_identifier", first);
                sheet.setArguments(bundle);
                // getActivity() is dereferenced directly, so this path needs the fragment to be
                // attached to an activity.
                sheet.show(fWCartFragment.getActivity().getSupportFragmentManager(), "special_instruction_fragment");
                return;
            }
            return;
        }
        Pair<String, String> pair3 = (Pair<String, String>) pair;
        if (pair3 != null) {
            FWCartFragment fWCartFragment2 = (FWCartFragment) this.target;
            FWCartFragment.Companion companion2 = FWCartFragment.Companion;
            CartViewModel viewModel = fWCartFragment2.getViewModel();
            String first = pair3.getFirst();
            String second = pair3.getSecond();
            // Both parts must be non-empty, so a pair like ("", "item1") neither clears nor stores
            // anything. Because of this check, the null fallbacks on the next line never take
            // effect.
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                viewModel.getSpecialInstructionsMap().put(second != null ? second : "", first != null ? first : "");
                SingleLiveEvent event = viewModel.getSpecialInstructionEvent();
                // The instruction is read back from the map just written, so the event carries
                // exactly the value stored for that identifier. For example, ("no onion", "item1")
                // emits ("item1", SpecialInstructionData("item1", "no onion")).
                String instruction = viewModel.getSpecialInstructionsMap().get(second);
                SpecialInstructionData data = new SpecialInstructionData(second, instruction);
                event.setValue(new Pair<>(second, data));
            }
        }
    }
}
