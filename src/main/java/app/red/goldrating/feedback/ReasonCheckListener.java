/*
 * Keeps the presenter's selected reason ids and texts in step with the reason checkboxes, then
 * refreshes whether submit is enabled. Each item's badgeCount holds the reason id and its title
 * holds the reason text, as set by FeedbackDetailsCallback.
 */
package app.red.goldrating.feedback;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;

import java.util.ArrayList;

import app.booking.factory.CheckLabelItem;
import ui.checkboxgroup.CheckboxGroupViewModel;
import app.utils.CollectionUtils;

public class ReasonCheckListener
  implements ZCheckboxGroup.CheckboxGroupListener
{
  public final CheckboxGroupViewModel reasonList;
  public final FeedbackViewModel viewModel;
  
  public ReasonCheckListener(FeedbackViewModel paramFeedbackViewModel, CheckboxGroupViewModel paramCheckboxGroupViewModel)
  {
    viewModel = paramFeedbackViewModel;
    reasonList = paramCheckboxGroupViewModel;
  }
  
  @Override
  public void onItemUnchecked(Object paramObject)
  {
    CheckLabelItem item = (CheckLabelItem)paramObject;
    FeedbackViewModel localViewModel = viewModel;
    Integer localInteger = item.badgeCount;
    CharSequence localCharSequence = item.getTitle();
    FeedbackPresenter presenter = localViewModel.feedbackPresenter;
    if (!CollectionUtils.isNullOrEmpty(presenter.selectedReasonIds)) {
      // Because the id is an Integer, this calls remove(Object) and drops the matching id rather
      // than the element at that index; an id that is not present leaves the list unchanged.
      presenter.selectedReasonIds.remove(localInteger);
    }
    presenter = localViewModel.feedbackPresenter;
    String text = (String)localCharSequence;
    if (!CollectionUtils.isNullOrEmpty(presenter.selectedReasonTexts)) {
      presenter.selectedReasonTexts.remove(text);
    }
    viewModel.updateSubmitEnabled();
    // Items that are not highlighted (reasons of the other type) also set the group's checked
    // state: false here, and true when checked.
    if (!item.highlighted) {
      reasonList.setChecked(false);
    }
  }
  
  @Override
  public void onItemChecked(Object paramObject)
  {
    CheckLabelItem item = (CheckLabelItem)paramObject;
    FeedbackViewModel localViewModel = viewModel;
    Integer localInteger = item.badgeCount;
    CharSequence localCharSequence = item.getTitle();
    FeedbackPresenter presenter = localViewModel.feedbackPresenter;
    ArrayList<Integer> reasonIds = presenter.selectedReasonIds;
    // The contains checks keep each id and text at most once, so checking an item twice cannot
    // send it twice.
    if ((reasonIds != null) && (!reasonIds.contains(localInteger))) {
      presenter.selectedReasonIds.add(localInteger);
    }
    presenter = localViewModel.feedbackPresenter;
    String text = (String)localCharSequence;
    ArrayList<String> reasonTexts = presenter.selectedReasonTexts;
    if ((reasonTexts != null) && (!reasonTexts.contains(text))) {
      presenter.selectedReasonTexts.add(text);
    }
    // Runs after both lists change, so the first checked reason enables submit even at a rating
    // below 4.
    viewModel.updateSubmitEnabled();
    if (!item.highlighted) {
      reasonList.setChecked(true);
    }
  }
}
