/*
 * Backs the seating-preference screen by building the state from the arguments, a page header, and
 * an adapter. The adapter is seeded with a row for the first id in the preference's question id
 * list. Option rows are built from a question, and each option's excluded items are appended to
 * its title. The nested listener lets the adapter's click handler reach this view model and drop
 * option ids from the selection. The expanded flag, set by the click handler, is published through
 * notifyPropertyChanged, and the Done listener reads state and prefs to return the result.
 */
package velrazo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.android.book.R;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.book.slot.item.DateSlotItem;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import velrazo.adapter.VelraZoAdapter;
import ui.pageheader.PageHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

public class VelraZoViewModel extends ViewModel {

    public interface OptionRemovalListener {
    }

    /**
     * Held as the interface type, but the Done listener casts it to the activity's listener to
     * finish the screen.
     */
    public OptionRemovalListener state;
    public VelraZoState prefs;
    public VelraZoAdapter adapter;
    public PageHeaderViewModel header;
    public boolean expanded;
    public View.OnClickListener doneListener;

    public VelraZoViewModel(Bundle args, OptionRemovalListener state) {
        this.state = state;

        // The adapter is created before prefs; its listener only stores this view model, so prefs
        // is not read at this point.
        adapter = new VelraZoAdapter(new OptionListenerImpl(this));
        prefs = new VelraZoState(args);

        PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
        pageHeaderViewModel.bindItem(new PageHeaderItem(ResourceHelper.getString(R.string.book_kit_seating_preferences), ""));
        pageHeaderViewModel.notifyChange();

        header = pageHeaderViewModel;
        notifyPropertyChanged(446);

        // Needs a preference with at least one question id. The first row goes in at index 0,
        // ahead of the bottom spacer the adapter already holds.
        QuestionInfo firstQuestion = prefs.findQuestion(prefs.preference.getQuestionIdList().get(0));
        DateSlotItem firstRow = buildQuestionRow(firstQuestion);
        adapter.setPosition(firstRow, 0);
        adapter.items.add(0, firstRow);
        adapter.notifyItemInserted(0);

        doneListener = new DoneClickListener(this);
        notifyPropertyChanged(717);
    }

    public final DateSlotItem buildQuestionRow(@NonNull QuestionInfo question) {
        DateSlotItem slot = new DateSlotItem();
        // The question id is stored in count; the click handler compares it to tell whether the
        // same follow-up question is already shown.
        slot.count = question.getQuestionId();
        slot.title = question.getQuestionDesc();

        ArrayList<DiningOption> options = new ArrayList<>(question.getDiningOptionList());
        ArrayList<DiningOptionRow> rows = new ArrayList<>(options.size());

        for (DiningOption option : options) {
            DiningOptionRow row = new DiningOptionRow();
            row.checked = false;

            StringBuilder builder = new StringBuilder();
            List<String> exceptionText = option.getExceptionText();

            // appends the excluded options as "(a, b, c)"
            if (!CollectionUtils.isNullOrEmpty(exceptionText)) {
                builder.append("(");
                // Joins all but the last text with commas, then adds the last: ["A", "B"] gives
                // "(A, B)" and ["A"] gives "(A)".
                for (int i = 0, k = exceptionText.size() - 1; i < k; ++i) {
                    builder
                            .append(exceptionText.get(i))
                            .append(", ");
                }
                builder.append(exceptionText.get(exceptionText.size() - 1)).append(")");
            }

            // With no exception text the title still ends in a trailing space.
            row.title = option.getOptionDesc() + " " + builder.toString();
            row.optionId = option.getOptionId();
            row.nextQuestionId = option.getNextQuestionId();
            rows.add(row);
        }

        slot.items = rows;

        return slot;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(718);
    }

    public class OptionListenerImpl implements VelraZoAdapter.OptionListener {
        public final VelraZoViewModel outer;

        OptionListenerImpl(VelraZoViewModel outer) {
            this.outer = outer;
        }

        /**
         * Only the option id is used; position and next question are ignored. Removing an id that
         * is not selected leaves the list unchanged.
         */
        public void onOptionRemoved(int position, int optionId, int nextQuestion) {
            outer.prefs.selectedOptionIds.remove(String.valueOf(optionId));
        }
    }
}
