/*
 * Forwards an error model from LiveData to the dashboard fragment's card snippet. Mode 0 sets the
 * snippet's own error state and mode 1 sets its info-box error state. Null models are ignored, as
 * are updates that arrive while the fragment has no snippet, and any other mode throws a
 * NullPointerException.
 */
package unnamed;

import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardSnippet;
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment;
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel;

public final class EditionDashboardErrorObserver<T> implements androidx.lifecycle.Observer {
    public final int mode;
    /**
     * Cast to EditionDashboardFragment on each update, and the snippet is read at that moment, so
     * a snippet set after this observer was created is still reached.
     */
    public final Object target;

    public EditionDashboardErrorObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i == 0) {
            EditionDashboardErrorModel editionDashboardErrorModel = (EditionDashboardErrorModel) obj;
            if (editionDashboardErrorModel != null) {
                EditionDashboardCardSnippet editionDashboardCardSnippet = ((EditionDashboardFragment) this.target).cardSnippet;
                if (editionDashboardCardSnippet != null) {
                    editionDashboardCardSnippet.setCardSnippetErrorState(editionDashboardErrorModel);
                }
            }
        } else if (i == 1) {
            EditionDashboardErrorModel editionDashboardErrorModel2 = (EditionDashboardErrorModel) obj;
            if (editionDashboardErrorModel2 != null) {
                EditionDashboardCardSnippet editionDashboardCardSnippet2 = ((EditionDashboardFragment) this.target).cardSnippet;
                if (editionDashboardCardSnippet2 != null) {
                    editionDashboardCardSnippet2.setCardInfoBoxErrorState(editionDashboardErrorModel2);
                }
            }
        } else {
            throw null;
        }
    }
}
