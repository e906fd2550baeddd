/*
 * Observes ActionItemData values for a bookmark-collection bottom sheet, and the type fixed at
 * construction picks the reaction. Type 1 reports the chosen action, with the sheet's configured
 * success action, to the sheet's listener. Type 0 asks the sheet itself to handle the action. Any
 * other type throws a NullPointerException through throw null.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel;
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData;
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction;
import com.zomato.ui.lib.data.action.ActionItemData;

public final class BookmarkActionObserver<T> implements Observer {
    public final int type;
    public final Object target;

    public BookmarkActionObserver(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                ActionItemData actionItemData = (ActionItemData) object;
                BottomSheetBookmarkCollectionAction bottomSheet = (BottomSheetBookmarkCollectionAction) this.target;
                BottomSheetBookmarkCollectionAction.BookmarkActionListener listener = bottomSheet.actionListener;
                // With no listener there is no one to notify, so the change is dropped.
                if (listener == null) return;
                // The success action stays null when the sheet has no init model or response data,
                // so the listener can receive a null success action.
                ActionItemData successAction = null;
                BottomSheetBookmarkCollectionInitModel initModel = bottomSheet.initModel;
                if (initModel != null) {
                    SaveBookmarkCollectionModalData resData = initModel.getResData();
                    if (resData != null) {
                        successAction = resData.getSuccessAction();
                    }
                }
                listener.onActionPairSelected(actionItemData, successAction);
                return;
            }
            // Type 0 leaves the switch and runs the code below it.
            case 0: 
        }
        ActionItemData actionItemData = (ActionItemData) object;
        FragmentActivity fragmentActivity = ((BottomSheetBookmarkCollectionAction) this.target).getActivity();
        // The action is handled only when the sheet has an activity and is added to it, so a
        // detached sheet ignores late changes.
        if (fragmentActivity == null || (((BottomSheetBookmarkCollectionAction) this.target).isAdded() ? fragmentActivity : null) == null) return;
        BottomSheetBookmarkCollectionAction bottomSheet = (BottomSheetBookmarkCollectionAction) this.target;
        bottomSheet.handleActionItem(actionItemData);
    }
}
