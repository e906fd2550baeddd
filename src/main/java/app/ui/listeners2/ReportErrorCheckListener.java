/*
 * Keeps the report-error screen's five issue flags in step with its check labels. After every
 * check or uncheck it asks the screen to recompute its submit state from those flags.
 */
package app.ui.listeners2;

import com.application.zomato.R;
import com.application.zomato.activities.ReportError;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

//Checklist of different possible errors
public class ReportErrorCheckListener implements ZCheckLabel.CheckChangeListener {
    public final ReportError reportError;

    public ReportErrorCheckListener(ReportError reportError) {
        this.reportError = reportError;
    }

    //Every check state change is allowed
    @Override
    public boolean onBeforeCheckChange(ZCheckLabel view) {
        // Returning true lets every check and uncheck go ahead, so this listener never vetoes a
        // change.
        return true;
    }

    @Override
    public void onChecked(ZCheckLabel view) {
        // Each known label id sets its matching ReportError flag; an id not listed here changes no
        // flag.
        switch (view.getId()) {
            case R.id.error_outlet_closed:
                reportError.outletClosed = true;
                break;
            case R.id.error_phone_incorrect:
                reportError.phoneIncorrect = true;
                break;
            case R.id.error_address_incorrect:
                reportError.addressIncorrect = true;
                break;
            case R.id.error_menu_outdated:
                reportError.menuOutdated = true;
                break;
            case R.id.error_other:
                reportError.otherIssue = true;
                break;
        }
        // Runs even for an unlisted id, so the submit state is recomputed after any check.
        ReportError.updateSubmitState(reportError);
    }

    @Override
    public void onUnchecked(ZCheckLabel view) {
        // Mirrors onChecked: the same ids clear the same flags.
        switch (view.getId()) {
            case R.id.error_outlet_closed:
                reportError.outletClosed = false;
                break;
            case R.id.error_phone_incorrect:
                reportError.phoneIncorrect = false;
                break;
            case R.id.error_address_incorrect:
                reportError.addressIncorrect = false;
                break;
            case R.id.error_menu_outdated:
                reportError.menuOutdated = false;
                break;
            case R.id.error_other:
                reportError.otherIssue = false;
                break;
        }
        // Called after the flag is cleared, so updateSubmitState sees the new value.
        ReportError.updateSubmitState(reportError);
    }
}
