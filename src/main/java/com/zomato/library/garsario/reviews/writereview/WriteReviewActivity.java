/*
 * Hosts the write-review screen. The static launchers open it with the restaurant id, rating,
 * review id and trigger page when the user is logged in, and otherwise hand off to the router. A
 * two-option radio group picks the experience. Each change goes through showDraftDialogOrSwitch,
 * which either shows a save/discard/cancel draft popup or calls switchFragment. switchFragment
 * keeps one WriteReviewFragment per toggle tag in the container: it hides the previous one, then
 * shows, replaces or creates the tagged one, and records it in currentTag and reviewFragment.
 * updateSectionsUi fills the toggle titles, headers and draft label from the section list, while
 * touch, back and activity results are forwarded to the current fragment.
 */
package com.zomato.library.garsario.reviews.writereview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics2.AnalyticsEvent;
import app.bridge.AppUtils;
import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;
import app.gallery.selection.SelectedPhotosViewModel;
import app.photo.binding.WriteReviewBinding;
import app.review.api.model.PageHeaderData2;
import app.review.api.model.ToggleItemData;
import app.review.submit.AlertPopupHolder;
import app.review.submit.ReviewSubmitter;
import app.review.submit.WriteReviewDialogActions;
import app.review.submit.WriteReviewViewModel;
import app.ui.base.BaseActivity;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.AlertData;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRadioButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WriteReviewActivity extends BaseActivity {
    /**
     * Assigned 0 in the static initializer further down rather than inline.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Tag of the fragment made current by the last switchFragment call; null before the first
     * call, and used to find the fragment to hide on the next switch.
     */
    public String currentTag;
    /**
     * Slot 0 is the dining button and slot 1 the delivery button, both filled in onCreate;
     * updateSectionsUi maps toggle items onto them by position and ignores items past the second.
     */
    public ZRadioButton[] radioButtons = new ZRadioButton[2];
    public ZTextView sectionHeaderView;
    public ZTextView draftTextView;
    public RadioGroup radioGroup;
    public ZTextView ratingSelectionHeader;
    public ZRadioButton selectedRadioButton;
    /**
     * Toggle items from the last updateSectionsUi call; the radio listener reads the experience of
     * index 0 and, when present, index 1, and the list stays empty until that call.
     */
    public List<ReviewSectionItem> sectionItems = new ArrayList<>();
    /**
     * Fragment most recently made current by switchFragment; the draft check, touch handling, back
     * handling and activity results all go through it.
     */
    public WriteReviewFragment reviewFragment;


    /**
     * The extras put here reach the fragment as its arguments in switchFragment; when the user is
     * not logged in, nothing is launched and the activity is passed to the router instead.
     */
    public static void startWriteReview(Activity activity, int resId, double rating, int userReviewId, String triggerPage) {
        if (AppUtils.isUserLoggedIn()) {
            Intent intent = new Intent(activity, WriteReviewActivity.class);
            intent.putExtra("res_id", resId);
            intent.putExtra("user_rating", rating);
            intent.putExtra("user_review_id", userReviewId);
            intent.putExtra("trigger_page", triggerPage);
            activity.startActivity(intent);
        } else {
            ((ReviewRouter) ProviderRegistry.provider).openReviewPage(activity);
        }
    }

    /**
     * Turns the string id into an int: null, empty or the text of Integer.MIN_VALUE gives 0, and
     * "42" gives 42.
     */
    public static void startWriteReviewWithStringId(Activity activity, int resId, double rating, String userReviewId, String triggerPage) {
        int id = 0;
        try {
            id = userReviewId != null && !userReviewId.isEmpty() && !userReviewId.equals(String.valueOf(Integer.MIN_VALUE)) ? Integer.parseInt(userReviewId) :
                    0;
        } catch (Exception e) {
            // A non-numeric id such as "abc" lands here, so id stays 0 and the launch below still
            // happens with id 0.
            ZCrashLogger.logException(e);
        }
        startWriteReview(activity, resId, rating, id, triggerPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review_parent);

        // On API 23 and up the light status bar flag draws dark icons, so they stay visible on the
        // white status bar set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Dining switches under tag "DEFAULT" with the experience of item 0; any other id switches
        // under "FORCED" with item 1's experience, or item 0's when there is only one item. When
        // ignoreCheckChange is set, one change is absorbed without switching and the flag is
        // cleared.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.dining) {
                    try {
                        if (!ignoreCheckChange) {
                            selectedRadioButton = radioButtons[0];
                            showDraftDialogOrSwitch("DEFAULT", ((ToggleItemData) sectionItems.get(0).getData()).getExperience());
                        } else ignoreCheckChange = false;
                    } catch (NullPointerException e) {
                        // A null toggle item or data is logged so the header update below still
                        // runs.
                        ZCrashLogger.logException(e);
                    }
                } else {
                    try {
                        if (!ignoreCheckChange) {
                            selectedRadioButton = radioButtons[1];
                            String defaultExperience = ((ToggleItemData) sectionItems.get(0).getData()).getExperience();
                            showDraftDialogOrSwitch("FORCED", sectionItems.size() > 1 ? ((ToggleItemData) sectionItems.get(1).getData()).getExperience() :
                                    defaultExperience);
                        } else ignoreCheckChange = false;
                    } catch (NullPointerException e) {
                        ZCrashLogger.logException(e);
                    }
                }
                // Runs after every checked change, absorbed ones included: the header becomes
                // edit_review when the review state says an existing review is being edited,
                // otherwise ncv_add_review, and it is pushed to bindings and shown as a toast.
                WriteReviewViewModel writeReviewViewModel = reviewFragment.viewModel;
                if (writeReviewViewModel != null) {
                    ReviewSubmitter reviewState = writeReviewViewModel.reviewState;
                    String headerTitle = ResourceHelper.getString(
                            (reviewState != null ? reviewState.isEditingExistingReview() : false) ? R.string.edit_review : R.string.ncv_add_review);
                    writeReviewViewModel.headerTitle = headerTitle;
                    writeReviewViewModel.notifyPropertyChanged(580);
                    WriteReviewFragment.WriteReviewCallback listener = writeReviewViewModel.writeReviewListener;
                    if (listener != null) {
                        listener.showToast(writeReviewViewModel.headerTitle);
                    }
                }
                needsFragmentReset = false;
            }
        });

        // The buttons are looked up after the listener is set, and before any switch that reads
        // them.
        radioButtons[0] = (ZRadioButton) findViewById(R.id.dining);
        radioButtons[1] = (ZRadioButton) findViewById(R.id.delivery);
        // Initial state is dining. reviewFragment is still null here, so showDraftDialogOrSwitch
        // goes straight to switchFragment, which adds the first fragment under "DEFAULT" with the
        // intent extras and no experience_type, since the identifier is empty.
        selectedRadioButton = radioButtons[0];
        showDraftDialogOrSwitch("DEFAULT", "");
        sectionHeaderView = (ZTextView) findViewById(R.id.sectionHeader);
        draftTextView = (ZTextView) findViewById(R.id.draftText);
        ratingSelectionHeader = (ZTextView) findViewById(R.id.rating_selection_header);

        findViewById(R.id.toolbar_arrow_back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * With no current fragment this switches directly. Otherwise the view model decides from the
     * tag edit text and the fragment's draft data whether a draft popup is needed. If so,
     * WriteReviewDialogActions handles the popup's buttons and is given the toggle type and
     * identifier it needs to switch later. If not, the switch goes through the fragment's
     * activity. When the fragment has no activity or context, neither the popup nor a switch
     * happens.
     */
    public final void showDraftDialogOrSwitch(String toggleType, String identifier) {
        WriteReviewFragment fragment = reviewFragment;
        if (fragment != null) {
            WriteReviewBinding binding = fragment.binding;
            ZEditTextFinal reviewEditText = binding != null ? binding.tagEditText : null;
            WriteReviewViewModel viewModel = fragment.viewModel;
            if (viewModel != null && viewModel.shouldShowDraftPopup(reviewEditText != null ? reviewEditText.getText() : null, fragment.getCurrentDraftData())) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        WriteReviewViewModel popupViewModel = fragment.viewModel;
                        if (popupViewModel != null) {
                            // The view model is told the popup is shown before the dialog is
                            // built.
                            popupViewModel.onDraftPopupShown();
                        }
                        View dialogView = LayoutInflater.from(context).inflate(R.layout.write_review_popup, null, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        Window window = dialog.getWindow();
                        if (window != null) {
                            CommonHelpers.setWindowBackgroundColor(0, window);
                        }
                        // The actions object holds the dialog, activity and fragment so a button
                        // can dismiss the popup and then switch with the pending toggle type and
                        // identifier.
                        WriteReviewDialogActions dialogActions = new WriteReviewDialogActions(dialog, activity, fragment, toggleType, identifier);
                        AlertPopupHolder popupHolder = new AlertPopupHolder(dialogView, dialogActions);
                        // Not cancelable, so the popup only closes through one of its three
                        // buttons.
                        dialog.setCancelable(false);
                        AlertData alertData = new AlertData();
                        alertData.setTitle(new TextData(context.getString(R.string.post_the_progress)));
                        alertData.setMessage(new TextData(context.getString(R.string.draft_save_confirmation_msg)));
                        ButtonData positiveAction = new ButtonData();
                        positiveAction.setText(context.getString(R.string.save_draft));
                        alertData.setPositiveAction(positiveAction);
                        ButtonData negativeAction = new ButtonData();
                        WriteReviewViewModel currentViewModel = fragment.viewModel;
                        // The negative button reads Discard when the view model says so, otherwise
                        // Delete.
                        negativeAction.setText(context.getString(currentViewModel != null && currentViewModel.shouldShowDiscard() ? R.string.discard : R.string.small_delete));
                        alertData.setNegativeAction(negativeAction);
                        ButtonData neutralAction = new ButtonData();
                        neutralAction.setText(context.getString(R.string.cancel));
                        alertData.setNeutralAction(neutralAction);
                        popupHolder.bindAlert(alertData);
                        dialog.show();
                        // Popup takes 80% of the screen width
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        Window attributesWindow = dialog.getWindow();
                        // The current window attributes are copied so only the width changes; for
                        // example, a 1080 px wide screen gives 864 px.
                        layoutParams.copyFrom(attributesWindow != null ? attributesWindow.getAttributes() : null);
                        layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.8);
                        Window targetWindow = dialog.getWindow();
                        if (targetWindow != null) {
                            targetWindow.setAttributes(layoutParams);
                        }
                    }
                }
            } else {
                // No popup needed: the switch runs on the fragment's activity only if it is a
                // WriteReviewActivity.
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof WriteReviewActivity) {
                    ((WriteReviewActivity) activity).switchFragment(toggleType, identifier, false);
                }
            }
            // Returning here means the direct switch below runs only when there is no current
            // fragment.
            return;
        }
        switchFragment(toggleType, identifier, false);
    }

    /**
     * When true, the next radio group change is consumed without switching, and the listener
     * resets it to false.
     */
    public boolean ignoreCheckChange = false;
    static {
        DEFAULT_INDEX = 0;
    }
    /**
     * Returns true only when the extras hold a Draft whose experience is non-null and differs,
     * ignoring case, from identifier. For example, draft "dining" with identifier "DINING" gives
     * false, and with "delivery" gives true; a null bundle gives false.
     */
    public final boolean isDraftForExperience(Bundle bundle, String identifier) {
        if (bundle == null) {
            return false;
        } else {
            return (bundle.get("draft") != null && ((Draft)bundle.get("draft")) != null && ((Draft)bundle.get("draft")).getExperience() != null && (!((Draft)bundle.get("draft")).getExperience().equalsIgnoreCase(identifier)));
        }
    }

    /**
     * Set in switchFragment when the tagged fragment's view model holds a non-empty experience
     * other than the requested one; cleared at the end of every switch and by the radio listener.
     */
    public boolean needsFragmentReset = false;

    /**
     * Makes the fragment under tag current, passing identifier as its experience_type. When
     * shouldGoBack is true, the fragment being hidden is marked isSubmitting, so the next switch
     * to its tag replaces it instead of showing it again. All hide, show and add steps share one
     * transaction that is committed at the end.
     */
    public void switchFragment(String tag, String identifier, boolean shouldGoBack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is looked up by tag. When currentTag is still null on the first call,
        // the later lookup finds nothing.
        WriteReviewFragment activeFragment = (WriteReviewFragment) fragmentManager.findFragmentByTag(tag);
        // A fresh fragment instance is needed when the existing one holds another experience type
        if (activeFragment != null) {
            WriteReviewViewModel activeViewModel = activeFragment.viewModel;
            String experienceType = activeViewModel != null && activeViewModel.experienceType != null ? activeViewModel.experienceType : "";
            // For example, an existing fragment holding "dining" and a request for "delivery" sets
            // the reset flag, while an empty stored experience never does.
            if (!experienceType.isEmpty() && !experienceType.equalsIgnoreCase(identifier)) {
                needsFragmentReset = true;
            }
        }
        if (activeFragment != null) {
            WriteReviewFragment previousFragment = (WriteReviewFragment) fragmentManager.findFragmentByTag(currentTag);
            if (!TextUtils.isEmpty(currentTag) && previousFragment != null) {
                if (shouldGoBack) {
                    previousFragment.isSubmitting = true;
                }
                // Hide the previously shown fragment: it stays attached but is not shown. Hiding a
                // fragment owned by another manager is rejected.
                fragmentTransaction.hide(previousFragment);
            }
            // The tagged fragment is replaced when it is marked as submitting, or when the extras
            // hold a draft for another experience and the reset flag is set. Its removal is
            // committed in its own transaction before the add below.
            if (activeFragment.isSubmitting || (isDraftForExperience(getIntent().getExtras(), identifier) && needsFragmentReset)) {
                fragmentManager.beginTransaction().remove(activeFragment).commit();
                activeFragment = new WriteReviewFragment();
                Bundle bundle = getIntent().getExtras();
                // A draft for another experience is consumed here: its restaurant id (stored as
                // int) and the requested experience go into the arguments, and the draft key is
                // removed from that bundle.
                if (bundle != null && bundle.get("draft") != null && isDraftForExperience(bundle, identifier)) {
                    Draft draft = (Draft)bundle.get("draft");
                    bundle.putSerializable("res_id", (int) draft.getResid());
                    bundle.putSerializable("experience_type", identifier);
                    bundle.remove("draft");
                }
                if (!TextUtils.isEmpty(identifier)) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("experience_type", identifier);
                }
                activeFragment.setArguments(bundle);
                // The fragment is added into the container under the toggle tag, so the lookup by tag
                // finds it on the next switch.
                fragmentTransaction.add(R.id.container, activeFragment, tag);
            } else {
                // Reuse case: the existing fragment is shown again with its state intact.
                fragmentTransaction.show(activeFragment);
            }
        } else {
            // First visit to this tag: the previous fragment is hidden the same way, and a new
            // fragment is created from the intent extras.
            WriteReviewFragment previousFragment = (WriteReviewFragment) fragmentManager.findFragmentByTag(currentTag);
            if (!TextUtils.isEmpty(currentTag) && previousFragment != null) {
                if (shouldGoBack) {
                    previousFragment.isSubmitting = true;
                }
                fragmentTransaction.hide(previousFragment);
            }
            activeFragment = new WriteReviewFragment();
            Bundle bundle = getIntent().getExtras();
            if (!TextUtils.isEmpty(identifier)) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("experience_type", identifier);
            }
            activeFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.container, activeFragment, tag);
        }
        // Cleared after either path so a stale flag never forces a replacement on a later switch.
        needsFragmentReset = false;
        reviewFragment = activeFragment;
        // The toggle analytics event is sent only when the fragment already has a view model. The
        // previous type is derived as deliveryType when identifier equals diningType ignoring
        // case, and diningType for anything else, including an empty identifier.
        WriteReviewViewModel viewModel = activeFragment.viewModel;
        if (viewModel != null) {
            String fetchPreviousIdentifier = (identifier.equalsIgnoreCase(WriteReviewFragment.diningType)) ?
                    WriteReviewFragment.deliveryType : WriteReviewFragment.diningType;
            Integer resId = null;
            ReviewSubmitter reviewState = viewModel.reviewState;
            if (reviewState != null) {
                resId = reviewState.resId;
            }
            String resIdValue = resId != null ? String.valueOf(resId.intValue()) : "";
            AnalyticsEvent.Builder event = AnalyticsEvent.builder();
            event.eventName = "review_write_toggle_tap";
            event.variable1 = resIdValue;
            event.variable2 = "write_review_page";
            event.variable3 = "";
            event.variable4 = "";
            event.variable5 = identifier;
            event.variable6 = fetchPreviousIdentifier;
            event.putVariable(7, "");
            event.putVariable(8, "");
            event.send();
        }
        // Recorded before the commit so the next call hides this fragment.
        currentTag = tag;
        fragmentTransaction.commit();
    }

    public void setShimmerVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.shimmerView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.shimmerView).setVisibility(View.GONE);
        }
    }

    /**
     * The draft label is shown only when the current fragment's review state holds a draft with a
     * rating above 0; a rating of 0 or any missing link in the chain hides it.
     */
    public void updateHeaderAndDraft(String sectionHeader) {
        sectionHeaderView.setText(sectionHeader);

        boolean hasDraftRating = false;
        if (reviewFragment != null) {
            WriteReviewViewModel model = reviewFragment.viewModel;
            if (model != null) {
                ReviewSubmitter submitter = model.reviewState;
                if (submitter != null) {
                    Draft draft = submitter.draft;
                    if (draft != null && draft.getRating() > 0) {
                        hasDraftRating = true;
                    }
                }
            }
        }

        if (hasDraftRating) draftTextView.setVisibility(View.VISIBLE);
        else draftTextView.setVisibility(View.GONE);
    }

    /**
     * Returns the first item whose type matches exactly, case-sensitively; items with a null type
     * are skipped, and a null or empty list or no match gives null.
     */
    public final ReviewSectionItem findSectionItem(List<ReviewSectionItem> items, String type) {
        if (items != null && items.size() > 0) {
            for (ReviewSectionItem item : items) {
                if (item.getType() != null && type.contentEquals(item.getType())) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * The radio group is visible only when the TOGGLE_OBJECTS section has at least two items. With
     * exactly one item it is hidden, but sectionItems is still replaced, so the listener falls
     * back to item 0's experience.
     */
    public void updateSectionsUi(String sectionHeader, List<ReviewSectionItem> items) {
        ReviewSectionItem sectionItem = findSectionItem(items, "TOGGLE_OBJECTS");

        if (sectionItem != null && sectionItem.getItems() != null && sectionItem.getItems().size() > 0) {
            ToggleItemData data;
            sectionItems = sectionItem.getItems();
            int i = 0;

            if (sectionItems.size() > 1) {
                radioGroup.setVisibility(View.VISIBLE);

                for (ReviewSectionItem item : sectionItems) {
                    data = (ToggleItemData) item.getData();

                    // Items with null data or title are skipped but still use up a position, so
                    // the next item maps to the next button.
                    if (data != null && i < radioButtons.length && data.getTitle() != null) {
                        radioButtons[i].setText(data.getTitle().getText());
                        // The checked state is set only when it differs, because changing it fires
                        // the group listener, which may switch fragments.
                        if (radioButtons[i].isChecked() != data.getSelected()) {
                            radioButtons[i].setChecked(data.getSelected());
                        }
                    }

                    i++;
                }
            } else {
                radioGroup.setVisibility(View.GONE);
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }

        updateHeaderAndDraft(sectionHeader);

        // Only the PAGE_HEADER title is applied to the rating header; the shimmer is hidden at the
        // end whether or not either section was found.
        ReviewSectionItem pageHeaderSectionItem = findSectionItem(items, "PAGE_HEADER");

        if (pageHeaderSectionItem != null && pageHeaderSectionItem.getData() != null && (PageHeaderData2) pageHeaderSectionItem.getData() != null) {
            PageHeaderData2 headerData = (PageHeaderData2) pageHeaderSectionItem.getData();
            ViewUtilsKt.setTextData(ratingSelectionHeader, headerData.getTitle(), null, null);
        }

        setShimmerVisible(false);
    }

    /**
     * An ACTION_DOWN outside the tag panel's visible rectangle hides the panel; the event is still
     * passed on, so that touch also reaches its target.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        WriteReviewFragment fragment = reviewFragment;
        WriteReviewBinding binding = fragment.binding;
        ViewGroup popupContainer = binding != null ? binding.tagsRecycler : null;
        // A touch outside the visible popup closes it
        if (popupContainer != null && popupContainer.getVisibility() == View.VISIBLE) {
            popupContainer.getGlobalVisibleRect(fragment.popupRect);
            if (!fragment.popupRect.contains((int) ev.getX(), (int) ev.getY()) && ev.getAction() == MotionEvent.ACTION_DOWN) {
                fragment.hideTagPanel();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When the result intent holds a selected_media_photo_list, a non-empty list replaces the view
     * model's selected photos and sends an analytics event, for example "3" as the count for three
     * photos. The preview text and gallery row are synced even for an empty list, or with null
     * when the extra is not an ArrayList.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WriteReviewFragment fragment = reviewFragment;
        if (requestCode == 6969 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("selected_media_photo_list");
            ArrayList selectedPhotos = serializableExtra instanceof ArrayList ? (ArrayList) serializableExtra : null;
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                WriteReviewViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    SelectedPhotosViewModel photosViewModel = viewModel.selectedPhotosViewModel;
                    photosViewModel.setSelectedPhotos(selectedPhotos);
                    viewModel.onPhotosSelected();
                    ReviewSubmitter reviewState = viewModel.reviewState;
                    int resId = reviewState != null ? reviewState.resId : 0;
                    int size = selectedPhotos.size();
                    String experience = viewModel.experienceType;
                    if (experience == null) {
                        experience = "";
                    }
                    AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                    event.eventName = "ReviewPageMediaSelect";
                    event.variable1 = String.valueOf(resId);
                    event.variable2 = String.valueOf(size);
                    event.variable3 = "";
                    event.variable4 = "";
                    event.variable5 = experience;
                    event.variable6 = "";
                    event.putVariable(7, "");
                    event.putVariable(8, "");
                    event.send();
                }
            }
            fragment.updatePreviewText(selectedPhotos != null ? Integer.valueOf(selectedPhotos.size()) : null);
            ((ZGalleryPhotoRow) fragment._$_findCachedViewById(R.id.zgallery_photo_row)).syncSelection(selectedPhotos);
        } else if (requestCode == WriteReviewFragment.requestCode && resultCode == Activity.RESULT_OK) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * super is not called: back presses go to the fragment with the back-button popup type, and
     * the fragment decides what happens next.
     */
    @Override
    public void onBackPressed() {
        reviewFragment.onBackClicked("POPUP_TYPE_BACK_BUTTON_PRESSED");
    }
}
