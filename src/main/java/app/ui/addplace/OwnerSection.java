/*
 * Holds the owner input field and a header helper built from the header view inside the owner
 * section's root view.
 */
package app.ui.addplace;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import app.caption.header.SectionHeaderHelper;

public class OwnerSection {

    public View rootView;
    public ZEditTextFinal ownerEditText;
    public SectionHeaderHelper headerHelper;

    public OwnerSection(View root) {
        rootView = root;
        ownerEditText = root.findViewById(R.id.owner);
        // The helper wraps the header view found inside this section's root.
        headerHelper = new SectionHeaderHelper(root.findViewById(R.id.header));
    }
}
