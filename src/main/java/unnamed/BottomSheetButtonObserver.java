/*
 * Observes LiveData of ButtonData and pushes each value into the EditionWelveTro held as target.
 * Id 1 drives the submit button and its row, and id 0 records the skip button in the view model.
 */
package unnamed;

import android.widget.LinearLayout;

import com.zomato.library.edition.misc.views.EditionWelveTro;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.button.ButtonData;

public final class BottomSheetButtonObserver<T> implements androidx.lifecycle.Observer<T> {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public BottomSheetButtonObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            ButtonData buttonData = (ButtonData) t;
            EditionWelveTro editionWelveTro = (EditionWelveTro) this.target;
            LinearLayout linearLayout = editionWelveTro.getSubmitLayout();
            if (linearLayout != null) {
                // A null ButtonData hides the submit row (View.GONE, 8), and a non-null one shows
                // it (View.VISIBLE, 0).
                linearLayout.setVisibility(buttonData != null ? 0 : 8);
            }
            // The view model is updated even when the layout is absent, so its submit state always
            // follows the latest emission.
            editionWelveTro.getViewModel().setSubmitButton(buttonData);
            ZButton zButton = editionWelveTro.getSubmitButton();
            if (zButton != null) {
                String[] strArr = ZButton.SOLID_TYPES;
                // updateVisibility receives the same possibly null data along with a zero
                // dimension resource.
                zButton.updateVisibility(buttonData, R.dimen.dimen_0);
            }
            return;
        }
        ButtonData buttonData2 = (ButtonData) t;
        ((EditionWelveTro) this.target).getViewModel().setSkipButton(buttonData2);
    }
}
