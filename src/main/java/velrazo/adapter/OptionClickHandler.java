/*
 * Reacts to option checks in the question list, keeping the selected ids and the visible chain of
 * questions in step. Checking an option records its id. If the option ends the flow (next question
 * 0), every question after it is trimmed. Otherwise its follow-up question is shown right after
 * it, replacing whatever followed. When that follow-up is already shown, only the expanded flag is
 * recomputed. Removed rows report each of their options to the view model's listener, so those ids
 * leave the selection; unchecking reports only that one option.
 */
package velrazo.adapter;

import app.book.slot.item.DateSlotItem;
import app.checklabel.CheckSelectionListener;
import app.identifier.ListItemData;
import velrazo.DiningOptionRow;
import velrazo.VelraZoState;
import velrazo.VelraZoViewModel;

public class OptionClickHandler implements CheckSelectionListener {
    public final VelraZoAdapter adapter;

    public OptionClickHandler(VelraZoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChecked(ListItemData item) {
        DiningOptionRow option = (DiningOptionRow) item;

        if (adapter.listener != null) {
            int position = option.position;
            int optionId = option.optionId;
            int nextQuestion = option.nextQuestionId;

            // The adapter's listener is expected to be the view model's OptionListenerImpl; the
            // cast reaches the view model that owns the list.
            VelraZoViewModel viewModel = (VelraZoViewModel) ((VelraZoViewModel.OptionListenerImpl) adapter.listener).outer;
            VelraZoState prefState = viewModel.prefs;
            String selectedId = String.valueOf(optionId);
            // An id already selected is not added a second time.
            if (!prefState.selectedOptionIds.contains(selectedId)) {
                prefState.selectedOptionIds.add(selectedId);
            }

            if (nextQuestion == 0) {
                // final answer: drop every question shown after this one
                viewModel.setExpanded(true);

                VelraZoAdapter diningPrefsAdapter = viewModel.adapter;
                // Question rows run from index 0 to this index, and the spacer sits after them.
                int last = diningPrefsAdapter.getLastQuestionIndex();
                int start = position + 1;
                int count = last - start + 1;

                // Removes at start on every pass because each removal shifts the next row down.
                // With position 0 and last 2, rows 1 and 2 are removed and count is 2.
                for (int i = start, k = last + 1; i < k; ++i) {
                    for (Object data : ((DateSlotItem) diningPrefsAdapter.items.get(start)).items) {
                        if (data instanceof DiningOptionRow) {
                            if ((diningPrefsAdapter.listener != null)) {
                                DiningOptionRow removed = (DiningOptionRow)data;
                                ((VelraZoViewModel.OptionListenerImpl) diningPrefsAdapter.listener)
                                        .onOptionRemoved(removed.position, removed.optionId, removed.nextQuestionId);
                            }
                        }
                    }

                    diningPrefsAdapter.items.remove(start);
                }
                diningPrefsAdapter.notifyItemRangeRemoved(start, count);
            } else {
                viewModel.setExpanded(false);

                // The follow-up row is built fresh, so all of its options start unchecked.
                DateSlotItem question = viewModel.buildQuestionRow(viewModel.prefs.findQuestion(nextQuestion));

                VelraZoAdapter diningPrefsAdapter = viewModel.adapter;
                int index = position + 1;
                // Each option in the new row is stamped with the slot just after the clicked
                // question, where the row will end up.
                diningPrefsAdapter.setPosition(question, index);
                int last = diningPrefsAdapter.getLastQuestionIndex();

                // When the clicked question is the last one shown, the follow-up is appended just
                // before the spacer.
                if (position == last) {
                    diningPrefsAdapter.items.add(last + 1, question);
                    diningPrefsAdapter.notifyItemInserted(last + 1);
                } else {
                    DateSlotItem nextQuestionRow = (DateSlotItem) diningPrefsAdapter.items.get(index);

                    // Rows are matched by the question id stored in count.
                    if (question.count == nextQuestionRow.count) {
                        // same follow-up question is already shown: only refresh the done state
                        if ((diningPrefsAdapter.listener != null)) {
                            VelraZoViewModel prefViewModel = (VelraZoViewModel) ((VelraZoViewModel.OptionListenerImpl) diningPrefsAdapter.listener).outer;
                            VelraZoAdapter prefsAdapter = prefViewModel.adapter;

                            boolean allSelected = false;
                            boolean isEndReached = true;
                            // Scans from the follow-up row up to but not including the last
                            // question, since the bound is k - 1. Any row in that range without a
                            // checked option means the flow is not finished. With index 1 and last
                            // 3, rows 1 and 2 are checked.
                            for (int i = index, k = prefsAdapter.getLastQuestionIndex() + 1; i < k - 1; ++i) {
                                if ((prefsAdapter.items.get(i) instanceof DateSlotItem)) {
                                    if (!prefsAdapter.hasSelectedOption((DateSlotItem) (prefsAdapter.items.get(i)))) {
                                        isEndReached = false;
                                        break;
                                    }
                                }
                            }

                            // done once the last question has a checked option that ends the flow
                            if (isEndReached) {
                                // The last question decides: the flow is done only when one of its
                                // checked options has no follow-up (nextQuestionId 0).
                                DateSlotItem dateSlotItem = (DateSlotItem) prefsAdapter.items.get(prefsAdapter.getLastQuestionIndex());
                                if (prefsAdapter.hasSelectedOption(dateSlotItem)) {
                                    for (Object data : dateSlotItem.items) {
                                        if ((data instanceof DiningOptionRow)) {
                                            DiningOptionRow row = (DiningOptionRow)data;
                                            if (row.checked) {
                                                if (row.nextQuestionId == 0) {
                                                    allSelected = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            prefViewModel.setExpanded(allSelected);

                            // Returns early, so the existing follow-up row and its selection are
                            // kept.
                            return;
                        }
                    } else {
                        // replace the following questions with the new one
                        int lastIndex = diningPrefsAdapter.getLastQuestionIndex();
                        int count = lastIndex - index + 1;
                        // Removes at index repeatedly, reporting each row's options first so their
                        // ids leave the selection.
                        for (int i = index, k = lastIndex + 1; i < k; ++i) {
                            for (Object data : ((DateSlotItem) diningPrefsAdapter.items.get(index)).items) {
                                if ((data instanceof DiningOptionRow)) {
                                    if ((diningPrefsAdapter.listener != null)) {
                                        DiningOptionRow removed = (DiningOptionRow)data;
                                        ((VelraZoViewModel.OptionListenerImpl) diningPrefsAdapter.listener)
                                                .onOptionRemoved(removed.position, removed.optionId, removed.nextQuestionId);
                                    }
                                }
                            }

                            diningPrefsAdapter.items.remove(index);
                        }

                        // The new row takes the first freed slot and is reported as a change; the
                        // rest are reported as removed. With index 1 and last 3, row 1 changes and
                        // rows 2 and 3 are removed.
                        diningPrefsAdapter.items.add(index, question);
                        diningPrefsAdapter.notifyItemChanged(index);
                        diningPrefsAdapter.notifyItemRangeRemoved(index + 1, count - 1);
                    }
                }
            }
        }
    }

    @Override
    public void onItemUnchecked(ListItemData item) {
        // Unchecking only drops this option's id; rows for later questions stay shown.
        DiningOptionRow option = (DiningOptionRow) item;
        if (adapter.listener != null) {
            int position = option.position;
            int optionId = option.optionId;
            int nextQuestion = option.nextQuestionId;
            ((VelraZoViewModel.OptionListenerImpl) adapter.listener).onOptionRemoved(position, optionId, nextQuestion);
        }
    }
}
