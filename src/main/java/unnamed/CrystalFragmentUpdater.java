/*
 * Reacts to LiveData values for a CrystalFragmentV2, with the constructor's kind choosing one of
 * five updates: kind 0 expands or collapses the orders list and its header, 1 shows or hides a
 * dimming overlay, 2 animates the bottom sheet container's height, 3 toggles the toolbar shimmer
 * and 4 toggles the main crystal shimmer. Each handler casts the stored fragment and the emitted
 * Boolean itself, so the two must match the kind. Every handler that reaches a view lookup goes
 * through requireView(), so a value delivered while the fragment has no view makes that call
 * throw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.molecules.ShimmerView;

import app.crystal.ui.BottomSheetAnimatorUpdateListener;
import app.crystal.ui.FragmentAnimatorListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CrystalFragmentUpdater<T> implements Observer {
    /**
     * Selects which handler onChanged runs; values 0 through 4 are handled and any other value
     * reaches the throw.
     */
    public final int kind;
    /**
     * Held as Object and cast to CrystalFragmentV2 inside every branch, so passing another type
     * fails with a cast error on the first emission.
     */
    public final Object fragment;

    public CrystalFragmentUpdater(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw null;
                        }
                        // Kind 4: a null emission is ignored; true shows the crystal shimmer
                        // container and starts the shimmer inside it, false hides the container
                        // with GONE and stops that shimmer.
                        Boolean crystalShimmerValue = (Boolean) it;
                        CrystalFragmentV2 crystalFragmentV2 = (CrystalFragmentV2) this.fragment;
                        CrystalFragmentV2.Companion companion = CrystalFragmentV2.Companion;
                        Objects.requireNonNull(crystalFragmentV2);
                        if (crystalShimmerValue != null) {
                            boolean visible = crystalShimmerValue.booleanValue();
                            // A missing layout or inner shimmer is skipped without error, so the
                            // update simply does nothing.
                            View view = crystalFragmentV2.requireView().findViewById(R.id.shimmer_crystal_layout);
                            if (view != null) {
                                if (visible) {
                                    view.setVisibility(View.VISIBLE);
                                    ShimmerView shimmerView = (ShimmerView) view.findViewById(R.id.shimmerView);
                                    if (shimmerView != null) {
                                        shimmerView.startShimmer();
                                    }
                                } else {
                                    view.setVisibility(View.GONE);
                                    ShimmerView shimmerView2 = (ShimmerView) view.findViewById(R.id.shimmerView);
                                    if (shimmerView2 != null) {
                                        shimmerView2.stopShimmer();
                                    }
                                }
                            }
                        }
                        return;
                    }
                    // Kind 3 follows the same pattern as kind 4 but targets the shimmer nested in
                    // the toolbar layout; visibility is set on that toolbar shimmer itself, and
                    // the shimmerView started or stopped is looked up beneath it.
                    Boolean toolbarShimmerValue = (Boolean) it;
                    CrystalFragmentV2 crystalFragmentV22 = (CrystalFragmentV2) this.fragment;
                    CrystalFragmentV2.Companion companion2 = CrystalFragmentV2.Companion;
                    Objects.requireNonNull(crystalFragmentV22);
                    if (toolbarShimmerValue != null) {
                        boolean visible2 = toolbarShimmerValue.booleanValue();
                        View view2 = crystalFragmentV22.requireView().findViewById(R.id.toolbar_layout);
                        if (view2 != null) {
                            ShimmerView shimmerViewToolbar = (ShimmerView) view2.findViewById(R.id.shimmer_view_toolbar);
                            if (shimmerViewToolbar != null) {
                                if (visible2) {
                                    shimmerViewToolbar.setVisibility(View.VISIBLE);
                                    ShimmerView shimmerView3 = (ShimmerView) shimmerViewToolbar.findViewById(R.id.shimmerView);
                                    if (shimmerView3 != null) {
                                        shimmerView3.startShimmer();
                                    }
                                } else {
                                    shimmerViewToolbar.setVisibility(View.GONE);
                                    ShimmerView shimmerView4 = (ShimmerView) shimmerViewToolbar.findViewById(R.id.shimmerView);
                                    if (shimmerView4 != null) {
                                        shimmerView4.stopShimmer();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                // Kind 2 requires a non-null Boolean, since checkNotNullExpressionValue throws on
                // null, unlike kinds 0, 3 and 4 which ignore it.
                CrystalFragmentV2 crystalFragmentV23 = (CrystalFragmentV2) this.fragment;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                boolean expanded = ((Boolean) it).booleanValue();
                BottomSheetBehavior<ViewGroup> bottomSheetBehavior = crystalFragmentV23.getBottomSheetBehavior();
                // The animation starts from the sheet's peek height, or from half the screen when
                // there is no behavior; a 2000 px screen gives 1000.
                int startHeight = bottomSheetBehavior != null ? bottomSheetBehavior.getPeekHeight() : (int) (((float) ViewUtils.getScreenHeight()) * 0.5f);
                ValueAnimator valueAnimator = null;
                // Expanding targets 70% of the screen (2000 px gives 1400); collapsing targets the
                // add-booking result's sheet height, or null when there is no result, in which
                // case no animator is built and every later step is skipped.
                Integer num = expanded ? Integer.valueOf((int) (((float) ViewUtils.getScreenHeight()) * 0.7f)) : crystalFragmentV23.getAddBookingResult() != null ? crystalFragmentV23.getAddBookingResult().getSheetHeight() : null;
                // The container lookup only decides whether anything runs; the listeners are given
                // the fragment, target, start height and duration rather than the container.
                FrameLayout frameLayout = (FrameLayout) crystalFragmentV23.requireView().findViewById(R.id.bottom_sheet_fragment_container);
                if (frameLayout != null) {
                    if (num != null) {
                        valueAnimator = ValueAnimator.ofInt(startHeight, num.intValue());
                    }
                    // Duration in milliseconds, set on the animator and also passed to both
                    // listeners so they share the same timing.
                    long duration = 1000;
                    if (valueAnimator != null) {
                        valueAnimator.setDuration(duration);
                    }
                    if (valueAnimator != null) {
                        valueAnimator.addUpdateListener(new BottomSheetAnimatorUpdateListener(crystalFragmentV23, num, startHeight, duration));
                    }
                    if (valueAnimator != null) {
                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    if (valueAnimator != null) {
                        valueAnimator.addListener(new FragmentAnimatorListener(crystalFragmentV23, num, startHeight, duration));
                    }
                    if (valueAnimator != null) {
                        valueAnimator.start();
                    }
                }
                return;
            }
            // Kind 1 also requires a non-null value: true sets the overlay to 75% opacity and
            // VISIBLE (0), false sets it GONE (8) and leaves the previous alpha in place.
            boolean z = true;
            CrystalFragmentV2 crystalFragmentV24 = (CrystalFragmentV2) this.fragment;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            boolean show = ((Boolean) it).booleanValue();
            CrystalFragmentV2.Companion companion3 = CrystalFragmentV2.Companion;
            View view3 = crystalFragmentV24.requireView().findViewById(R.id.fragment_alpha_overlay);
            if (view3 != null) {
                if (show) {
                    view3.setAlpha(0.75f);
                }
                if (!show) {
                    z = false;
                }
                view3.setVisibility(z ? 0 : 8);
            }
            return;
        }
        // Kind 0 ignores a null emission; true expands the orders list, false collapses it.
        Boolean expandedValue = (Boolean) it;
        CrystalFragmentV2 crystalFragmentV25 = (CrystalFragmentV2) this.fragment;
        CrystalFragmentV2.Companion companion4 = CrystalFragmentV2.Companion;
        Objects.requireNonNull(crystalFragmentV25);
        if (expandedValue != null) {
            boolean z2 = expandedValue.booleanValue();
            // Only expanding sets the subtitle text; collapsing leaves whatever text it already
            // had.
            if (z2) {
                ZTextView header_subtitle = (ZTextView) crystalFragmentV25.requireView().findViewById(R.id.header_subtitle);
                Intrinsics.checkNotNullExpressionValue(header_subtitle, "header_subtitle");
                header_subtitle.setText(crystalFragmentV25.getString(R.string.switch_order_subtitle));
            }
            ((ZIconFontTextView) crystalFragmentV25.requireView().findViewById(R.id.header_icon)).animate().rotation(z2 ? 180.0f : 0.0f).setDuration(460).start();
            // Alongside the header icon's 460 ms turn to 180 degrees when expanded and back to 0
            // when collapsed, the list gets the slide-in-from-top animation when expanding and
            // slide-out-to-top when collapsing.
            Animation loadAnimation = AnimationUtils.loadAnimation(crystalFragmentV25.getContext(), !z2 ? R.anim.slide_out_top : R.anim.slide_in_top);
            ZTouchInterceptRecyclerView zTouchInterceptRecyclerView = (ZTouchInterceptRecyclerView) crystalFragmentV25.requireView().findViewById(R.id.orders_recycler_view);
            if (zTouchInterceptRecyclerView != null) {
                // The list is forced VISIBLE before the animation starts and only afterwards set
                // to its final state, VISIBLE when expanded and GONE when collapsed.
                zTouchInterceptRecyclerView.setVisibility(View.VISIBLE);
            }
            ZTouchInterceptRecyclerView zTouchInterceptRecyclerView2 = (ZTouchInterceptRecyclerView) crystalFragmentV25.requireView().findViewById(R.id.orders_recycler_view);
            if (zTouchInterceptRecyclerView2 != null) {
                zTouchInterceptRecyclerView2.startAnimation(loadAnimation);
            }
            ZTouchInterceptRecyclerView zTouchInterceptRecyclerView3 = (ZTouchInterceptRecyclerView) crystalFragmentV25.requireView().findViewById(R.id.orders_recycler_view);
            if (zTouchInterceptRecyclerView3 != null) {
                zTouchInterceptRecyclerView3.setVisibility(z2 ? 0 : 8);
            }
            ZTextView header_title = (ZTextView) crystalFragmentV25.requireView().findViewById(R.id.header_title);
            Intrinsics.checkNotNullExpressionValue(header_title, "header_title");
            // The title shows only while collapsed, the inverse of the list's visibility.
            header_title.setVisibility(z2 ^ true ? 0 : 8);
        }
    }
}
