/*
 * Pushes observed review toast data into one of two toast snippet views in WriteReviewFragment.
 * Variant 0 targets the review toast snippet and variant 1 the photo toast snippet. Both delegate
 * styling to the fragment's applyToastBackground, passing the observed data through unchanged,
 * including null.
 */
package unnamed;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.reviews.api.model.ReviewToastSectionItemData;
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;

public final class WriteReviewToastObserver<T> implements androidx.lifecycle.Observer {
    // Selects which toast snippet this observer updates: 0 for the review toast, 1 for the photo toast.
    public final int variant;

    public final Object target;

    public WriteReviewToastObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // n7.r.u
    public final void onChanged(Object obj) {
        int i = this.variant;
        // Variants other than 0 and 1 hit throw null and raise a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                ReviewToastSectionItemData reviewToastSectionItemData2 = (ReviewToastSectionItemData) obj;
                // A null context means the fragment is detached, and the update is skipped.
                // requireView still throws IllegalStateException if the context exists but the
                // view has not been created.
                if (((WriteReviewFragment) this.target).getContext() != null) {
                    WriteReviewFragment writeReviewFragment = (WriteReviewFragment) this.target;
                    // The cast assumes the view with this id is a ZV2ImageTextSnippetType10. A
                    // layout without the id passes null to applyToastBackground.
                    ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10 = (ZV2ImageTextSnippetType10) writeReviewFragment.requireView().findViewById(R.id.photo_toast_snippet);
                    writeReviewFragment.applyToastBackground(zV2ImageTextSnippetType10, reviewToastSectionItemData2);
                    return;
                }
                return;
            }
            throw null;
        }
        ReviewToastSectionItemData reviewToastSectionItemData3 = (ReviewToastSectionItemData) obj;
        if (((WriteReviewFragment) this.target).getContext() != null) {
            WriteReviewFragment writeReviewFragment2 = (WriteReviewFragment) this.target;
            // Identical to variant 1 apart from the view id, so both branches must change
            // together.
            ZV2ImageTextSnippetType10 zV2ImageTextSnippetType102 = (ZV2ImageTextSnippetType10) writeReviewFragment2.requireView().findViewById(R.id.review_toast_snippet);
            writeReviewFragment2.applyToastBackground(zV2ImageTextSnippetType102, reviewToastSectionItemData3);
        }
    }
}
