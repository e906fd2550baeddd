/*
 * Builds lookup tables from a DiningPreference read from the Bundle under dining_pref. Each
 * question id maps to its option ids, and each option id maps to its question id and to the ids of
 * the options it excludes. All ids are kept as strings. selectedOptionIds starts empty and is
 * filled and emptied by the selection handlers. With no bundle or no preference, the maps stay
 * empty and preference stays null.
 */
package velrazo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.action.ActionData2;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class VelraZoState extends ActionData2 {
    @NonNull public ArrayList<String> selectedOptionIds;
    @NonNull public HashMap<String, ArrayList<String>> questionToOptions;
    @NonNull public HashMap<String, String> optionToQuestion;
    @NonNull public HashMap<String, ArrayList<String>> optionExceptions;
    public DiningPreference preference;

    public VelraZoState(@Nullable Bundle bundle) {
        extras = bundle;

        selectedOptionIds = new ArrayList<>();
        optionToQuestion = new HashMap<>();
        questionToOptions = new HashMap<>();
        optionExceptions = new HashMap<>();

        // The collections are created before these early returns, so they are non-null even when a
        // return is taken.
        if (extras == null) return;

        preference = (DiningPreference) extras.getSerializable("dining_pref");
        if (preference == null) return;

        ArrayList<QuestionInfo> questions = (ArrayList<QuestionInfo>) preference.getQuestionInfoArrayList();

        // index every option by its question and by the options it excludes
        for (int i = 0, k = questions.size(); i < k; ++i) {
            QuestionInfo question = questions.get(i);
            String questionId = String.valueOf(question.getQuestionId());
            ArrayList<String> options = new ArrayList<>();

            for (DiningOption option : question.getDiningOptionList()) {
                String optionId = String.valueOf(option.getOptionId());

                options.add(optionId);

                ArrayList<String> exceptions = new ArrayList<>();
                for (int exception: option.getExceptionList()) {
                    exceptions.add(String.valueOf(exception));
                }

                // If an option id appears under two questions, only the last question and
                // exception list are kept, because put overwrites.
                optionToQuestion.put(optionId, questionId);
                optionExceptions.put(optionId, exceptions);
            }

            questionToOptions.put(questionId, options);
        }
    }

    /**
     * Linear search by numeric id that returns null when no question matches; it reads preference,
     * so it expects the bundle to have held one.
     */
    @Nullable public QuestionInfo findQuestion(int questionId) {
        for (QuestionInfo question : preference.getQuestionInfoArrayList()) {
            if (question.getQuestionId() == questionId) {
                return question;
            }
        }

        return null;
    }
}
