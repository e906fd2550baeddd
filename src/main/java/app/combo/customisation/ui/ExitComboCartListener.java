package app.combo.customisation.ui;

import android.view.View;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCartActivity;

/**
 * Click handler that closes the combo cart, handing result code 103 back to whichever screen
 * started it.
 */
public final class ExitComboCartListener implements View.OnClickListener {
    public final ComboCartActivity activity;

    @Override
    public final void onClick(View view) {
        ComboCartActivity act = activity;
        // The result must be set before finish() so the caller receives 103 rather than the
        // default.
        act.setResult(103);
        act.finish();
    }

    public ExitComboCartListener(ComboCartActivity act1) {
        super();
        activity = act1;
    }
}
