/*
 * Finishes the seating-preference screen with the chosen option ids when Done is tapped. It starts
 * from a copy of the selected ids. For each selected id that lists exceptions, it looks up each
 * excepted option's question and adds that question's first other option, skipping duplicates. The
 * list is returned as a RESULT_OK extra under chosen_dining_option.
 */
package velrazo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zomato.android.book.checkavailability.velrazo.VelraZoActivity;

import java.util.ArrayList;

public class DoneClickListener implements View.OnClickListener {
    public final VelraZoViewModel viewModel;

    public DoneClickListener(VelraZoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the view model has no state listener, because the result is
        // delivered through it.
        if (viewModel.state != null) {
            VelraZoState state = viewModel.prefs;

            // for every excluded option, also pick the first other option of its question
            ArrayList<String> finalList = new ArrayList<>(state.selectedOptionIds);
            for (String optionId : state.selectedOptionIds) {
                if (state.optionExceptions.containsKey(optionId)) {
                    ArrayList<String> exceptions = state.optionExceptions.get(optionId);
                    for (String exceptionId : exceptions) {
                        String questionKey = state.optionToQuestion.get(exceptionId);
                        ArrayList<String> ids = state.questionToOptions.get(questionKey);

                        // Picks the first alternative in question order: with options [4, 5, 6]
                        // and exception 4, option 5 is added.
                        for (String key : ids) {
                            if (!key.equals(exceptionId)) {
                                if (!finalList.contains(key)) {
                                    finalList.add(key);
                                }

                                // The loop stops at the first alternative even when it was already
                                // in the list, so no second one is tried.
                                break;
                            }
                        }
                    }
                }
            }

            // The state listener must be a VelraZoActivity.ActivityListener for the result to
            // be delivered.
            VelraZoActivity activity = ((VelraZoActivity.ActivityListener) viewModel.state).getOuter();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("chosen_dining_option", finalList);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
