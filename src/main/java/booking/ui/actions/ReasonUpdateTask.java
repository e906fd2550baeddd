/*
 * Adds or removes one reason id in a list off the UI thread, then stores the result as the
 * SeatedBookFragment's selected reason ids. The list passed to execute is changed in place and
 * returned, so the fragment ends up holding that same list.
 */
package booking.ui.actions;

import com.zomato.android.book.fragments.SeatedBookFragment;

import java.util.ArrayList;

public class ReasonUpdateTask extends
        android.os.AsyncTask<ArrayList<Integer>, Void, ArrayList<Integer>> {

  public final SeatedBookFragment seatedFragment;
  public final boolean addReason;
  public final int reasonId;
  public ArrayList<Integer> selectedReasons;

  public ReasonUpdateTask(final SeatedBookFragment seatedFragment, final boolean addReason, final int reasonId) {
    this.seatedFragment = seatedFragment;
    this.addReason = addReason;
    this.reasonId = reasonId;
  }

  public ArrayList<Integer> doInBackground(final ArrayList<Integer>[] collections) {
    selectedReasons = collections[0];
    // A null list skips both branches, and null is then stored on the fragment.
    if (selectedReasons != null) {
      if (addReason) {
        if (!selectedReasons.contains(reasonId)) {
          selectedReasons.add(reasonId);
        }
      } else {
        if (selectedReasons.contains(reasonId)) {
          // reasonId is an int, so remove(reasonId) would treat it as a position; looking up the
          // index first removes the value, e.g. [5, 2] with id 2 gives index 1 and leaves [5].
          final int indexOf = selectedReasons.indexOf(reasonId);
          selectedReasons.remove(indexOf);
        }
      }
    }
    return selectedReasons;
  }

  @Override
  public void onPostExecute(final ArrayList<Integer> s) {
    super.onPostExecute(s);
    seatedFragment.selectedReasonIds = s;
  }
}
