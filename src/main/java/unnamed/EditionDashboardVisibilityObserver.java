/*
 * Drives loading indicators on an edition dashboard fragment from Boolean LiveData, using one
 * instance per stream. The kind picks the indicator: 0 the progress bar and transaction overlay, 1
 * a switch state, 2 the card snippet's loading state, 3 its info-box loading state, 4 the
 * transactions list versus its shimmer placeholder. Every branch reads views held in the
 * fragment's fields and skips any that are null, so a value that arrives before a view exists
 * leaves that view untouched. Except in kind 1, a null value is handled the same as false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import app.ui.animation.ViewAnimations;
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardSnippet;
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardTransactionShimmerView;
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EditionDashboardVisibilityObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public EditionDashboardVisibilityObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        EditionDashboardFragment editionDashboardFragment;
        boolean z;
        // Starts true; only the true case of kind 1 clears it, along with z.
        boolean z2 = true;
        int i = this.kind;
        if (i == 0) {
            Boolean bool2 = (Boolean) t;
            EditionDashboardFragment editionDashboardFragment2 = (EditionDashboardFragment) this.target;
            // Null and false both take this hiding path.
            if (bool2 == null || !bool2.booleanValue()) {
                ProgressBar progressBar = editionDashboardFragment2.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ViewAnimations.Companion companion = ViewAnimations.Companion;
                View view2 = editionDashboardFragment2.transactionOverlay;
                if (view2 != null) {
                    // The progress bar disappears at once while the overlay fades out over 150 ms.
                    companion.fadeOut(view2, 150L, true).start();
                }
                return;
            }
            ProgressBar progressBar2 = editionDashboardFragment2.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(View.VISIBLE);
            }
            View view3 = editionDashboardFragment2.transactionOverlay;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
            }
            ViewAnimations.Companion companion2 = ViewAnimations.Companion;
            View view4 = editionDashboardFragment2.transactionOverlay;
            if (view4 != null) {
                // Showing mirrors hiding: the progress bar and overlay become visible, then the
                // overlay fades in over the same 150 ms.
                companion2.fadeIn(view4, 150L).start();
            }
        } else if (i == 1) {
            Boolean bool3 = (Boolean) t;
            // Unlike the other kinds, a null value here throws instead of being treated as false.
            Intrinsics.checkNotNullExpressionValue(bool3, "");
            // Example: true calls updateSwitchState(false, false), and false calls
            // updateSwitchState(true, true); both arguments always match.
            if (bool3.booleanValue()) {
                editionDashboardFragment = (EditionDashboardFragment) this.target;
                z2 = false;
                z = false;
            } else {
                editionDashboardFragment = (EditionDashboardFragment) this.target;
                z = true;
            }
            editionDashboardFragment.updateSwitchState(z2, z);
        } else if (i == 2) {
            Boolean bool4 = (Boolean) t;
            EditionDashboardFragment editionDashboardFragment3 = (EditionDashboardFragment) this.target;
            EditionDashboardFragment.Companion companion3 = EditionDashboardFragment.Companion;
            // Throws NullPointerException for a null target before any field is read.
            Objects.requireNonNull(editionDashboardFragment3);
            // Comparing with Boolean.TRUE sends null as well as false to the branch that clears
            // loading.
            if (Intrinsics.areEqual(bool4, Boolean.TRUE)) {
                EditionDashboardCardSnippet editionDashboardCardSnippet = editionDashboardFragment3.cardSnippet;
                if (editionDashboardCardSnippet != null) {
                    editionDashboardCardSnippet.setSnippetLoading(true);
                    return;
                }
                return;
            }
            EditionDashboardCardSnippet editionDashboardCardSnippet2 = editionDashboardFragment3.cardSnippet;
            if (editionDashboardCardSnippet2 != null) {
                editionDashboardCardSnippet2.setSnippetLoading(false);
            }
        } else if (i == 3) {
            Boolean bool5 = (Boolean) t;
            EditionDashboardFragment editionDashboardFragment4 = (EditionDashboardFragment) this.target;
            EditionDashboardFragment.Companion companion4 = EditionDashboardFragment.Companion;
            Objects.requireNonNull(editionDashboardFragment4);
            // Same rule as kind 2, applied to the info box instead of the snippet body.
            if (Intrinsics.areEqual(bool5, Boolean.TRUE)) {
                EditionDashboardCardSnippet editionDashboardCardSnippet3 = editionDashboardFragment4.cardSnippet;
                if (editionDashboardCardSnippet3 != null) {
                    editionDashboardCardSnippet3.setInfoBoxLoading(true);
                    return;
                }
                return;
            }
            EditionDashboardCardSnippet editionDashboardCardSnippet4 = editionDashboardFragment4.cardSnippet;
            if (editionDashboardCardSnippet4 != null) {
                editionDashboardCardSnippet4.setInfoBoxLoading(false);
            }
        } else if (i == 4) {
            Boolean bool6 = (Boolean) t;
            EditionDashboardFragment editionDashboardFragment5 = (EditionDashboardFragment) this.target;
            EditionDashboardFragment.Companion companion5 = EditionDashboardFragment.Companion;
            Objects.requireNonNull(editionDashboardFragment5);
            // While loading, the list is hidden and the shimmer is shown and started. Otherwise
            // the order reverses: the list is shown, the shimmer is stopped, then the shimmer view
            // is hidden.
            if (Intrinsics.areEqual(bool6, Boolean.TRUE)) {
                ViewGroup viewGroup = editionDashboardFragment5.transactionsRecycler;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
                FrameLayout frameLayout = editionDashboardFragment5.shimmerView;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                }
                EditionDashboardTransactionShimmerView editionDashboardTransactionShimmerView = editionDashboardFragment5.shimmerView;
                if (editionDashboardTransactionShimmerView != null) {
                    editionDashboardTransactionShimmerView.shimmer.startShimmer();
                }
            } else {
                ViewGroup viewGroup2 = editionDashboardFragment5.transactionsRecycler;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(View.VISIBLE);
                }
                EditionDashboardTransactionShimmerView editionDashboardTransactionShimmerView2 = editionDashboardFragment5.shimmerView;
                if (editionDashboardTransactionShimmerView2 != null) {
                    editionDashboardTransactionShimmerView2.shimmer.stopShimmer();
                }
                FrameLayout frameLayout2 = editionDashboardFragment5.shimmerView;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(View.GONE);
                }
            }
        } else {
            throw null;
        }
    }
}
