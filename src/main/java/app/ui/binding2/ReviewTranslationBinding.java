/*
 * Drives a review translation card. It shows or hides a progress bar, a retry container, a marker
 * image, feedback buttons and a thanks panel, and sets the toggle, feedback and button texts from
 * a ReviewTranslationViewModel2. setViewModel registers the model in observer slot 0, so property
 * changes arrive at markDirty, which sets one dirty bit per property. executeBindings snapshots
 * and clears those bits, then updates only the views whose masks match. Taps on the three buttons
 * come back through BindingClickListener into _internalCallbackOnClick with a source id, which
 * changes the model and may call the weakly held ReviewTranslationActions.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.restaurantModals.TranslationData;
import com.zomato.zdatakit.userModals.FeedbackButton;
import com.zomato.zdatakit.userModals.FeedbackModel;
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;
import com.zomato.zdatakit.userModals.ReviewTranslationResponse;

import java.lang.ref.WeakReference;

import app.utils.ResourceHelper;
import app.ui.image.ImageBindings;
import app.click.BindingClickListener;
import app.snippet.review.ReviewTranslationActions;
import app.snippet.review.ReviewTranslationViewModel2;

public class ReviewTranslationBinding extends FeedbackButtonsBinding implements BindingClickListener.BindingClickHandler {
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 10 and 11 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and reused across rebinds.
     */
    public final View.OnClickListener negativeClickListener;
    public final View.OnClickListener mainClickListener;
    public final View.OnClickListener positiveClickListener;
    /**
     * Bit layout: 1 is the model reference, 0x2 to 0x400 are one per observed property in the
     * order markDirty checks them, and 0x800 is a full invalidation; executeBindings also ORs
     * branch bits from 0x1000 up into its local copy.
     */
    public long dirtyFlags;

    /**
     * Shown only while the model reports a pending retry.
     */
    public final LinearLayout container;
    /**
     * Visible only while a translation is being fetched.
     */
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout positiveContainer;
    @NonNull
    public final ZTextView messageView;
    @NonNull
    public final LinearLayout feedbackContainer;
    @NonNull
    public final ZTextView thanksView;

    static {
        sViewsWithIds.put(R.id.translation_by_label, 10);
        sViewsWithIds.put(R.id.iconfont, 11);
    }

    private static Object[] bindings(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull View view) {
        // Twelve slots, 0 to 11; the constructor casts each slot to the view type it expects, so
        // the layout and these indexes must stay in step.
        return ViewDataBinding.mapBindings(bindings, view, 12, null, sViewsWithIds);
    }

    public ReviewTranslationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private ReviewTranslationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] map) {
        // Six views go to the superclass: the icon font view, three ZButtons, the rounded image
        // and the label text.
        super(bindingComponent, root, 1, (ZIconFontTextView) map[11],
                (ZButton) map[7], (ZButton) map[6], (ZRoundedImageView) map[3],
                (ZButton) map[1], (ZTextView) map[10]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) map[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) map[2];
        this.progressBar.setTag(null);
        this.positiveContainer = (LinearLayout) map[4];
        this.positiveContainer.setTag(null);
        this.messageView = (ZTextView) map[5];
        this.messageView.setTag(null);
        this.feedbackContainer = (LinearLayout) map[8];
        this.feedbackContainer.setTag(null);
        this.thanksView = (ZTextView) map[9];
        this.thanksView.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.imageView.setTag(null);
        this.closeButton.setTag(null);
        this.setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on; they are
        // attached to the buttons only during a full rebind.
        negativeClickListener = new BindingClickListener(this, 3); // 3 is negative feedback
        positiveClickListener = new BindingClickListener(this, 2); // 2 is positive feedback
        mainClickListener = new BindingClickListener(this, 1); // 1 toggles the translation
        // Replaces the -1 above with only bit 0x800, so the first pass binds every view and
        // attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ReviewTranslationViewModel2 viewModel) {
        // Slot 0 matches the index that onFieldChange forwards to markDirty;
        // notifyPropertyChanged(151) then informs observers of this variable, and requestRebind
        // schedules executeBindings.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Maps each observed property id to its own bit and reports whether this binding reacts to the
     * id. Id 0 marks the whole model, and every model-dependent mask includes bit 1, so all of
     * them match. Example: id 218 sets 0x8, which only the 0x809 mask tests, so only the progress
     * bar is updated.
     */
    public final boolean markDirty(int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldID == 679) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldID == 791) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldID == 218) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldID == 671) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldID == 640) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldID == 216) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldID == 476) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldID == 404) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldID == 641) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldID == 215) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // 1 = translation toggle, 2 = positive feedback, 3 = negative feedback
        switch (sourceId) {
            case 1:
                ReviewTranslationViewModel2 viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // When the translation is showing, a tap reverts it. The translated view,
                    // feedback response and buttons are hidden first, then the listener's onRetry
                    // is called if it is still reachable.
                    if (viewModel.getShowTranslated()) {
                        viewModel.setShowTranslatedReview(false);
                        viewModel.setShowFeedbackResponse(false);
                        viewModel.setShowFeedbackButtons(false);
                        // The listener is held weakly; a cleared reference or a null holder simply
                        // skips the callback.
                        WeakReference<ReviewTranslationActions> listenerRef = viewModel.getViewRef();
                        if (listenerRef != null) {
                            ReviewTranslationActions listener = listenerRef.get();
                            if (listener != null) {
                                listener.onRetry();
                            }
                        }
                    } else {
                        // A cached device translation is applied directly without a request.
                        ReviewTranslationResponse translationResponse = viewModel.getDeviceTranslation();
                        if (translationResponse != null) {
                            viewModel.onTranslationSuccess(translationResponse);
                        } else if (!viewModel.getFetchingTranslation()) {
                            viewModel.setFetchingTranslation(true);
                            TranslationData translationData = viewModel.getTranslationData();
                            if (translationData != null) {
                                String translationId = translationData.getId();
                                if (translationId != null) {
                                    WeakReference<ReviewTranslationActions> listenerRef = viewModel.getViewRef();
                                    if (listenerRef != null) {
                                        ReviewTranslationActions listener = listenerRef.get();
                                        if (listener != null) {
                                            // The request goes out only when the translation data
                                            // and its id are both present and the listener is
                                            // still alive.
                                            listener.translateReview(translationId, viewModel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                // Feedback taps are ignored while a previous feedback is still being sent.
                if (viewModelNotNull && !viewModel.getSendingFeedback()) {
                    ReviewTranslationResponse translationResponse;
                    translationResponse = viewModel.getDeviceTranslation();
                    FeedbackButton button = null;
                    if (translationResponse != null) {
                        FeedbackModel feedback = translationResponse.getFeedback();
                        if (feedback != null) {
                            button = feedback.getPositiveButton();
                        }
                    }
                    // button stays null when there is no device translation or no feedback model,
                    // and it is still passed on.
                    viewModel.onFeedbackButtonClicked(button);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull && !viewModel.getSendingFeedback()) {
                    ReviewTranslationResponse translationResponse;
                    translationResponse = viewModel.getDeviceTranslation();
                    FeedbackButton button = null;
                    if (translationResponse != null) {
                        FeedbackModel feedback = translationResponse.getFeedback();
                        if (feedback != null) {
                            button = feedback.getNegativeButton();
                        }
                    }
                    // Same path as case 2, but with the negative button.
                    viewModel.onFeedbackButtonClicked(button);
                }
                break;
            default:
        }
    }

    @Override
    public void executeBindings() {
        // Locals default to false, null and GONE, so a null model hides every toggled view and
        // clears the texts whenever their masks match.
        boolean booleanValue_fetchingTranslation = false;
        boolean booleanValue_showTranslated = false;
        String stringValue_positiveButtonText = null;
        String stringValue_negativeButtonText = null;
        boolean booleanValue_showfeedbackButtons = false;
        boolean booleanValue_pendingRetry = false;
        boolean booleanValue_showFeedbackResponse = false;

        long dirty_flags;
        // The snapshot and clear happen under one lock, so a property marked during the rest of
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stringValue_translationText = null;
        String stringValue_feedbackText = null;
        int VISIBLE = View.VISIBLE;
        int GONE = View.GONE;

        ReviewTranslationViewModel2 viewModel = this.viewModel;
        int progBarVisibility = GONE;
        int feedbackContainerVisibility = GONE;
        int imageVisibility = GONE;
        String stringValue_thanksMessage = null;
        // Each block below reads one model property only when its mask matches: bit 1, bit 0x800,
        // or the property's own bit.
        if ((0x809L & dirty_flags) != 0L) {
            booleanValue_fetchingTranslation = viewModel != null ? viewModel.getFetchingTranslation() : false;
            if ((dirty_flags & 0x809L) != 0L) {
                dirty_flags |= booleanValue_fetchingTranslation ? 0x8000L : 0x4000L;
            }

            progBarVisibility = booleanValue_fetchingTranslation ? VISIBLE : GONE;
        }
        int container_visibility = GONE;
        if ((0x803L & dirty_flags) != 0L) {
            booleanValue_pendingRetry = viewModel != null ? viewModel.getPendingRetry() : false;
            if ((dirty_flags & 0x803L) != 0L) {
                dirty_flags |= booleanValue_pendingRetry ? 0x80000L : 0x40000L;
            }
            container_visibility = booleanValue_pendingRetry ? VISIBLE : GONE;
        }
        if ((0x821L & dirty_flags) != 0L) {
            booleanValue_showfeedbackButtons = viewModel != null ? viewModel.getShowFeedbackButtons() : false;
        }
        if ((0xa01L & dirty_flags) != 0L) {
            booleanValue_showFeedbackResponse = viewModel != null ? viewModel.getShowFeedbackResponse() : false;
            if ((dirty_flags & 0xa01L) != 0L) {
                dirty_flags |= booleanValue_showFeedbackResponse ? 0x20000L : 0x10000L;
            }
            feedbackContainerVisibility = booleanValue_showFeedbackResponse ? VISIBLE : GONE;
        }
        if ((0x811L & dirty_flags) != 0L) {
            booleanValue_showTranslated = viewModel != null ? viewModel.getShowTranslated() : false;
            if ((dirty_flags & 0x811L) != 0L) {
                dirty_flags |= booleanValue_showTranslated ? 0x2000L : 0x1000L;
            }
            imageVisibility = booleanValue_showTranslated ? VISIBLE : GONE;
        }
        if ((0x805L & dirty_flags) != 0L) {
            stringValue_translationText = viewModel != null ? viewModel.getDisplayText() : null;
        }
        // The thanks text falls back to the app_thanks_for_feedback string when the response or
        // its message is null, but stays null when the model itself is null.
        if ((0xc01L & dirty_flags) != 0L && viewModel != null) {
            ReviewTranslationFeedbackResponse translationFeedbackResponse = viewModel.getFeedbackResponse();
            stringValue_thanksMessage = (translationFeedbackResponse != null) ? translationFeedbackResponse.getMessage() : null;
            stringValue_thanksMessage = stringValue_thanksMessage != null ? stringValue_thanksMessage : ResourceHelper.getString(R.string.app_thanks_for_feedback);
        }
        // Button and feedback texts fall back to an empty string when the translation, its
        // feedback or the button is missing at any level.
        if ((0x881L & dirty_flags) != 0L && viewModel != null) {
            ReviewTranslationResponse translationResponse = viewModel.getDeviceTranslation();
            FeedbackModel feedback = translationResponse != null ? translationResponse.getFeedback() : null;
            FeedbackButton button = feedback != null ? feedback.getPositiveButton() : null;
            stringValue_positiveButtonText = button != null ? button.getText() : null;
            stringValue_positiveButtonText = stringValue_positiveButtonText != null ? stringValue_positiveButtonText : "";
        }
        if ((0x901L & dirty_flags) != 0L && viewModel != null) {
            ReviewTranslationResponse translationResponse = viewModel.getDeviceTranslation();
            FeedbackModel feedback = translationResponse != null ? translationResponse.getFeedback() : null;
            FeedbackButton button = feedback != null ? feedback.getNegativeButton() : null;
            stringValue_negativeButtonText = button != null ? button.getText() : null;
            stringValue_negativeButtonText = stringValue_negativeButtonText != null ? stringValue_negativeButtonText : "";
        }

        // Kept in a local because the same test also gates the messageView update below.
        boolean feedbackTextCheck = (0x841L & dirty_flags) != 0L;
        if (feedbackTextCheck && viewModel != null) {
            ReviewTranslationResponse translationResponse = viewModel.getDeviceTranslation();
            FeedbackModel feedback = translationResponse != null ? translationResponse.getFeedback() : null;
            stringValue_feedbackText = feedback != null ? feedback.getFeedbackText() : null;
            stringValue_feedbackText = stringValue_feedbackText != null ? stringValue_feedbackText : "";
        }
        if ((0x803L & dirty_flags) != 0L) {
            this.container.setVisibility(container_visibility);
        }
        if ((0x809L & dirty_flags) != 0L) {
            this.progressBar.setVisibility(progBarVisibility);
        }
        if ((0x821L & dirty_flags) != 0L) {
            // This view goes through ImageBindings.setVisible with the raw boolean instead of a
            // precomputed visibility.
            ImageBindings.setVisible(this.positiveContainer, booleanValue_showfeedbackButtons);
        }
        if (feedbackTextCheck) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, stringValue_feedbackText);
        }
        if ((0xa01L & dirty_flags) != 0L) {
            this.feedbackContainer.setVisibility(feedbackContainerVisibility);
        }
        if ((0xc01L & dirty_flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thanksView, stringValue_thanksMessage);
        }
        // Only a full invalidation sets 0x800, so the listeners are attached once per
        // invalidateAll rather than on every model change.
        if ((0x800L & dirty_flags) != 0L) {
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.closeButton.setOnClickListener(this.mainClickListener);
        }
        if ((0x901L & dirty_flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, stringValue_negativeButtonText);
        }
        if ((0x881L & dirty_flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, stringValue_positiveButtonText);
        }
        if ((0x811L & dirty_flags) != 0L) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirty_flags & 0x805L) != 0L) {
            // The toggle button shows the model's display text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, stringValue_translationText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including one set by markDirty after the last pass.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x800 is enough because every mask in executeBindings includes it.
            this.dirtyFlags = 0x800L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldID) {
        // Only slot 0, the model registered in setViewModel, is handled; any other index returns
        // false.
        switch (index) {
            case 0:
                return this.markDirty(fieldID);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            default:
                return false;
            // Variable id 151 replaces the model; any other id returns false.
            case 151:
                this.setViewModel((ReviewTranslationViewModel2) object);
        }
        return true;
    }
}
