/*
 * Click listener that holds an ActionItemData in target and a RefundGoldFeedbackActivity in
 * secondTarget. Kind 0 ends the activity through finishWithAction with that action, and kind 1
 * passes both to n7.b0.a.A0 with null and 4 as its last two arguments.
 */
package unnamed;

import android.view.View;

import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity;
import com.zomato.ui.lib.data.action.ActionItemData;

public final class RefundGoldClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object secondTarget;

    public RefundGoldClickListener(int kind, Object target, Object secondTarget) {
        this.kind = kind;
        this.target = target;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The activity comes first in this call and the action second, the reverse of the
                // order of the fields.
                n7.b0.a.A0((RefundGoldFeedbackActivity) this.secondTarget, (ActionItemData) this.target, null, 4);
                return;
            }
            throw null;
        }
        RefundGoldFeedbackActivity activity = (RefundGoldFeedbackActivity) this.secondTarget;
        ActionItemData actionItemData = (ActionItemData) this.target;
        RefundGoldFeedbackActivity.Companion companion = RefundGoldFeedbackActivity.Companion;
        activity.finishWithAction(actionItemData);
    }
}
