/*
 * Handles clicks on the two buttons of an EditionWelveTro sheet. A type code fixed at construction
 * chooses the button: 0 for the skip button and 1 for the submit button. Both paths read button
 * data from the sheet's view model. They pass any click action, with the sheet's activity, to the
 * navigator held statically by EditionDeepLinkRouter, and when that navigator is null the action
 * is dropped. The submit path runs only while the sheet reports isAdded and its activity is
 * neither finishing nor destroyed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.edition.router.EditionDeepLinkRouter;
import app.edition.router.EditionNavigator;

import com.zomato.library.edition.misc.views.EditionWelveTro;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;


import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

/**
 * One instance serves one button. The sheet is cast to EditionWelveTro on every use, so it must be
 * one.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * 0 selects the skip path and 1 the submit path; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int type;
    public final Object sheet;

    public BottomSheetClickListener(int i, Object obj) {
        this.type = i;
        this.sheet = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionItemData clickAction;
        boolean activityAlive = true;
        int i = this.type;
        if (i != 0) {
            EditionWelveTro editionWelveTro = null;
            boolean isAdded = true;
            if (i == 1) {
                EditionWelveTro editionWelveTro2 = (EditionWelveTro) this.sheet;
                if (editionWelveTro2 != null) {
                    // A null sheet, or one whose isAdded is false, leaves editionWelveTro null, so
                    // the click does nothing.
                    if (!editionWelveTro2.isAdded()) {
                        isAdded = false;
                    }
                    if (isAdded) {
                        editionWelveTro = editionWelveTro2;
                    }
                    if (editionWelveTro != null) {
                        FragmentActivity activity = editionWelveTro.getActivity();
                        if (activity != null) {
                            // Both checks are evaluated; an activity that is finishing or
                            // destroyed ends the submit path here, so no action is handed to the
                            // navigator with it.
                            if (activity.isFinishing() | activity.isDestroyed()) {
                                activityAlive = false;
                            }
                            if (activityAlive && activity != null) {
                                EditionWelveTro editionWelveTro3 = (EditionWelveTro) this.sheet;
                                ButtonData buttonData = editionWelveTro3.getViewModel().getSubmitButton();
                                // Without a click action of its own, the button runs its secondary actions instead
                                if (buttonData == null || buttonData.getClickAction() == null) {
                                    // A missing submit button falls straight to the items fallback
                                    // below, as does a null or empty secondary list.
                                    ButtonData buttonData2 = ((EditionWelveTro) this.sheet).getViewModel().getSubmitButton();
                                    if (buttonData2 != null) {
                                        Collection secondaryClickActions = buttonData2.getSecondaryClickActions();
                                        // isEmpty() ^ true is simply !isEmpty(), so secondaries
                                        // run only when at least one exists.
                                        if (secondaryClickActions != null && (secondaryClickActions.isEmpty() ^ true)) {
                                            ButtonData buttonData3 = ((EditionWelveTro) this.sheet).getViewModel().getSubmitButton();
                                            if (buttonData3 != null) {
                                                Iterable secondaryClickActions2 = buttonData3.getSecondaryClickActions();
                                                if (secondaryClickActions2 != null) {
                                                    // Secondary actions go to the navigator in list
                                                    // order; the static navigator is read again for each
                                                    // item, and while it is null that item is skipped
                                                    // without ending the loop.
                                                    for (ActionItemData actionItemData : (Iterable<ActionItemData>) secondaryClickActions2) {
                                                        EditionDeepLinkRouter editionDeepLinkRouter = EditionDeepLinkRouter.INSTANCE;
                                                        EditionNavigator editionNavigator = EditionDeepLinkRouter.navigator;
                                                        if (editionNavigator != null) {
                                                            editionNavigator.handleAction(activity, actionItemData, false);
                                                        }
                                                    }
                                                    // Once the secondaries have been handed over, the
                                                    // items fallback is skipped.
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                    }
                                    ((EditionWelveTro) this.sheet).getViewModel().setRvItems(((EditionWelveTro) this.sheet).getAdapter().getItems());
                                    return;
                                }
                                // With a click action present only that action runs, and secondary
                                // actions are ignored on this path.
                                EditionDeepLinkRouter editionDeepLinkRouter2 = EditionDeepLinkRouter.INSTANCE;
                                EditionNavigator editionNavigator2 = EditionDeepLinkRouter.navigator;
                                if (editionNavigator2 != null) {
                                    EditionWelveTro editionWelveTro4 = (EditionWelveTro) this.sheet;
                                    ButtonData buttonData4 = editionWelveTro4.getViewModel().getSubmitButton();
                                    // The button is read from the view model again; if it is now
                                    // null or has no click action, nothing runs.
                                    if (!(buttonData4 == null || (clickAction = buttonData4.getClickAction()) == null)) {
                                        editionNavigator2.handleAction(activity, clickAction, false);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            } else {
                throw null;
            }
        } else {
            // Skip path: with a null navigator or a null activity nothing happens, not even
            // dismissal.
            EditionDeepLinkRouter editionDeepLinkRouter3 = EditionDeepLinkRouter.INSTANCE;
            EditionNavigator editionNavigator3 = EditionDeepLinkRouter.navigator;
            if (editionNavigator3 != null) {
                FragmentActivity activity2 = ((EditionWelveTro) this.sheet).getActivity();
                if (activity2 != null) {
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity ?: return@setOnClickListener");
                    EditionWelveTro editionWelveTro5 = (EditionWelveTro) this.sheet;
                    ButtonData negativeButton = editionWelveTro5.getViewModel().getSkipButton();
                    // A skip button with a click action delegates to the navigator and dismiss is
                    // not called here; without a button or action the sheet is dismissed directly.
                    if (negativeButton != null) {
                        ActionItemData clickAction3 = negativeButton.getClickAction();
                        if (clickAction3 != null) {
                            editionNavigator3.handleAction(activity2, clickAction3, false);
                            return;
                        }
                    }
                    ((EditionWelveTro) this.sheet).dismiss();
                }
            }
        }
    }
}
