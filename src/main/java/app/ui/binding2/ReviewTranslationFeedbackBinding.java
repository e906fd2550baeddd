/*
 * Binds a ReviewTranslationViewModel to a translate button, a progress bar, a translated-state
 * image, feedback text, positive and negative feedback buttons and a feedback response row, and
 * turns taps into translation and feedback actions. setData and the view model's field
 * notifications set bits in mDirtyFlags; executeBindings clears them under the lock and recomputes
 * only the affected views. Feedback texts come from the translation stored for the device
 * language, looked up anew in each block that needs one. The translate tap either hides the
 * translation, reuses a stored one, or asks the view held by weak reference for a request.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import app.snippet.review.ReviewTranslationView2;
import app.snippet.review.ReviewTranslationViewModel;
import app.ui.image.ImageBindings;
import app.utils.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.userModals.FeedbackButton;
import com.zomato.zdatakit.userModals.FeedbackModel;
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;
import com.zomato.zdatakit.userModals.ReviewTranslationResponse;

import java.lang.ref.WeakReference;

/**
 * Implements BindingClickHandler so the three listeners created in the constructor dispatch into
 * _internalCallbackOnClick; secondaryButton, actionButton, cancelButton, imageView and buttonData
 * are inherited from ViewBindingBase.
 */
public class ReviewTranslationFeedbackBinding extends ViewBindingBase implements BindingClickListener.BindingClickHandler {
  /**
   * Views found by id instead of a binding tag, with the slot each fills: 10 for the translation
   * label, 11 for the icon; both go only to the superclass constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.translation_by_label, 10);
    sViewsWithIds.put(R.id.iconfont, 11);
  }
  // views
  public final LinearLayout actionContainer;
  public final View.OnClickListener positiveClickListener;
  public final View.OnClickListener negativeClickListener;
  public final View.OnClickListener translateClickListener;
  public final LinearLayout container;
  public final ProgressBar progressBar;
  public final LinearLayout rowLayout;
  public final ZTextView messageView;
  public final ZTextView titleView;
  /**
   * Bits 0x1 to 0x400 stand for the view model and ten of its fields, 0x800 for a full
   * invalidation; 0xfff covers all twelve. Starts at -1 until invalidateAll sets 0x800. Guarded by
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;
  public ReviewTranslationFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Twelve slots: 0 to 9 are found through tags in the layout, 10 and 11 through
      // sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ReviewTranslationFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1: only the view model at registration slot 0 is observed. The six views
    // passed up are held by the superclass; the rest are kept in this class's fields.
    super(bindingComponent, root, 1
        , (ZIconFontTextView) bindings[11]
        , (ZButton) bindings[7]
        , (ZButton) bindings[6]
        , (ZRoundedImageView) bindings[3]
        , (ZButton) bindings[1]
        , (ZTextView) bindings[10]
        );
    this.actionContainer = (LinearLayout) bindings[4];
    this.actionContainer.setTag(null);
    // Inherited views are untagged as well, because mapBindings found them through the same kind
    // of tag.
    this.secondaryButton.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.imageView.setTag(null);
    this.messageView = (ZTextView) bindings[5];
    this.messageView.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.cancelButton.setTag(null);
    this.actionButton.setTag(null);
    this.rowLayout = (LinearLayout) bindings[8];
    this.rowLayout.setTag(null);
    this.titleView = (ZTextView) bindings[9];
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    positiveClickListener = new BindingClickListener(this, 2);
    negativeClickListener = new BindingClickListener(this, 3);
    translateClickListener = new BindingClickListener(this, 1);
    // Sets only 0x800, which every mask in executeBindings contains, so the first pass computes
    // every view and attaches the listeners.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 151 is the id of this binding's one variable, used again in notifyPropertyChanged; other ids
    // return false so a caller can tell nothing was set.
    if (151 == variableId) {
      setData((ReviewTranslationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setData(ReviewTranslationViewModel ViewModel) {
    // Observes the new view model as slot 0 so its notifications reach onFieldChange; it is stored
    // in the inherited buttonData field that executeBindings and the click handler read.
    updateRegistration(0, ViewModel);
    this.buttonData = ViewModel;
    synchronized(this) {
      // Bit 0x1 sits in every value mask, so a new view model refreshes all views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration, so other local ids are ignored.
    switch (localFieldId) {
        case 0 :
            ReviewTranslationViewModel changedViewModel = (ReviewTranslationViewModel) object;
            return onChangeViewModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(int fieldId) {
    // Field id 0 means all properties changed and marks the same bit as a new view model.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 679) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 791) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 218) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 671) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 640) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 216) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 476) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 404) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 641) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 215) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    // Any other field id returns false and schedules nothing.
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags in one locked step; a notification arriving mid-pass sets new
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      String viewModelFeedbackPositiveButtonText = null;
      int viewModelShowFeedbackResponseViewVISIBLEViewGONE = 0;
      int viewModelShowTranslateButtonViewVISIBLEViewGONE = 0;
      ReviewTranslationFeedbackResponse viewModelFeedbackResponse = null;
      String feedbackResponseMessage = null;
      String viewModelFeedbackNegativeButtonText = null;
      String viewModelFeedbackResponseMessage = null;
      String viewModelFeedbackFeedbackText = null;
      int viewModelTranslatingViewVISIBLEViewGONE = 0;
      int viewModelShowTranslatedViewVISIBLEViewGONE = 0;
      String viewModelTranslationButtonText = null;
      // Read once from the inherited field; if it is null every text stays null and every
      // visibility computed below is GONE, since each boolean keeps false.
      ReviewTranslationViewModel viewModel = this.buttonData;
      FeedbackModel viewModelFeedback = null;
      boolean viewModelShowFeedbackResponse = false;
      boolean viewModelShowTranslated = false;
      FeedbackButton viewModelFeedbackNegativeButton = null;
      boolean viewModelShowFeedbackButtons = false;
      FeedbackButton viewModelFeedbackPositiveButton = null;
      boolean viewModelTranslating = false;
      ReviewTranslationResponse viewModelTranslationsByLanguageGet = null;
      boolean viewModelShowTranslateButton = false;

      if ((dirtyFlags & 0xfffL) != 0) {

            // Bit 0x200 (field 641): whether the feedback response row is shown.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // read viewModel.getShowFeedbackResponse()
                    viewModelShowFeedbackResponse = (viewModel != null) ? viewModel.getShowFeedbackResponse() : false;
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelShowFeedbackResponse) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.getShowFeedbackResponse() ? View.VISIBLE : View.GONE
                    viewModelShowFeedbackResponseViewVISIBLEViewGONE = ((viewModelShowFeedbackResponse) ? (View.VISIBLE) : (View.GONE));
            }
            // With no response, or a response whose message is null, the title falls back to the
            // app_thanks_for_feedback string; a null view model leaves it null.
            if (((dirtyFlags & 0xc01L) != 0) && (viewModel != null)) {
                    // read viewModel.getFeedbackResponse()
                    viewModelFeedbackResponse = viewModel.getFeedbackResponse();
                    // read viewModel.getFeedbackResponse().message
                    viewModelFeedbackResponseMessage = (viewModelFeedbackResponse != null) ? viewModelFeedbackResponse.getMessage() : null;
                    // read (viewModel.getFeedbackResponse().message) ?? (ResourceUtils.getString(R.string.app_thanks_for_feedback))
                    feedbackResponseMessage = (viewModelFeedbackResponseMessage) != null ? (viewModelFeedbackResponseMessage) :
                    (ResourceUtils.getString(R.string.app_thanks_for_feedback));
            }
            // Feedback text for messageView: look up by device language, then feedback, then
            // feedbackText, with any null link ending in an empty string. Each of the three
            // feedback blocks repeats this lookup so it can run alone when only its own bit is
            // set.
            if (((dirtyFlags & 0x841L) != 0) && (viewModel != null)) {
                    // read viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()]
                    viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
                    // read viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
                    viewModelFeedback = (viewModelTranslationsByLanguageGet != null) ? viewModelTranslationsByLanguageGet.getFeedback() : null;
                    // read viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback.feedbackText
                    viewModelFeedbackFeedbackText = (viewModelFeedback != null) ? viewModelFeedback.getFeedbackText() : null;
                    // read (...feedback.feedbackText) ?? ("")
                    viewModelFeedbackFeedbackText = (viewModelFeedbackFeedbackText) != null ? (viewModelFeedbackFeedbackText) : ("");
            }
            // Read only with a view model present; otherwise false reaches
            // ImageBindings.setVisible.
            if (((dirtyFlags & 0x821L) != 0) && (viewModel != null)) {

                    // read viewModel.getShowFeedbackButtons()
                    viewModelShowFeedbackButtons = viewModel.getShowFeedbackButtons();
            }
            // Positive button text, from the same lookup chain, falling back to empty when the
            // translation, feedback, button or text is missing.
            if (((dirtyFlags & 0x881L) != 0) && (viewModel != null)) {
                    // read viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
                    viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
                    viewModelFeedback = viewModelTranslationsByLanguageGet != null ? viewModelTranslationsByLanguageGet.getFeedback() : null;
                    // read ...feedback.positiveButton
                    viewModelFeedbackPositiveButton = viewModelFeedback != null ? viewModelFeedback.getPositiveButton() : null;
                    // read ...feedback.positiveButton.text
                    viewModelFeedbackPositiveButtonText = viewModelFeedbackPositiveButton != null ? viewModelFeedbackPositiveButton.getText() : null;
                    // read (...feedback.positiveButton.text) ?? ("")
                    viewModelFeedbackPositiveButtonText = (viewModelFeedbackPositiveButtonText) != null ? (viewModelFeedbackPositiveButtonText) : ("");
            }
            // showTranslated decides imageView's visibility; the translate tap tests the same
            // getter to choose between hiding and showing a translation.
            if ((dirtyFlags & 0x811L) != 0) {
                    // read viewModel.getShowTranslated()
                    viewModelShowTranslated = (viewModel != null) ? viewModel.getShowTranslated() : false;
                if((dirtyFlags & 0x811L) != 0) {
                    if(viewModelShowTranslated) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.getShowTranslated() ? View.VISIBLE : View.GONE
                    viewModelShowTranslatedViewVISIBLEViewGONE = ((viewModelShowTranslated) ? (View.VISIBLE) : (View.GONE));
            }
            // The translate button's label comes straight from the view model and stays null
            // without one.
            if (((dirtyFlags & 0x805L) != 0) && (viewModel != null)) {

                    // read viewModel.getTranslationButtonText()
                    viewModelTranslationButtonText = viewModel.getTranslationButtonText();
            }
            // getTranslating() shows the progress bar; the translate tap sets it true before a
            // request, so a second tap does not start another.
            if ((dirtyFlags & 0x809L) != 0) {
                    // read viewModel.getTranslating()
                    viewModelTranslating = (viewModel != null) ? viewModel.getTranslating() : false;
                if((dirtyFlags & 0x809L) != 0) {
                    if(viewModelTranslating) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.getTranslating() ? View.VISIBLE : View.GONE
                    viewModelTranslatingViewVISIBLEViewGONE = ((viewModelTranslating) ? (View.VISIBLE) : (View.GONE));
            }
            // Negative button text, with the same chain and empty-string fallback as the positive
            // one.
            if (((dirtyFlags & 0x901L) != 0) && (viewModel != null)) {
                    // read viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
                    viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
                    viewModelFeedback = viewModelTranslationsByLanguageGet != null ? viewModelTranslationsByLanguageGet.getFeedback() : null;
                    // read ...feedback.negativeButton
                    viewModelFeedbackNegativeButton = viewModelFeedback != null ? viewModelFeedback.getNegativeButton() : null;
                    // read ...feedback.negativeButton.text
                    viewModelFeedbackNegativeButtonText = viewModelFeedbackNegativeButton != null ? viewModelFeedbackNegativeButton.getText() : null;
                    // read (...feedback.negativeButton.text) ?? ("")
                    viewModelFeedbackNegativeButtonText = (viewModelFeedbackNegativeButtonText) != null ? (viewModelFeedbackNegativeButtonText) : ("");
            }
            // showTranslateButton (field 679) sets container's visibility; a null view model hides
            // it.
            if ((dirtyFlags & 0x803L) != 0) {

                    // read viewModel.getShowTranslateButton()
                    viewModelShowTranslateButton = (viewModel != null) ? viewModel.getShowTranslateButton() : false;
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelShowTranslateButton) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.getShowTranslateButton() ? View.VISIBLE : View.GONE
                    viewModelShowTranslateButtonViewVISIBLEViewGONE = ((viewModelShowTranslateButton) ? (View.VISIBLE) : (View.GONE));
            }
    }
      // Each apply block repeats its compute mask, so a view is written only when an input it
      // depends on changed.
      if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelFeedbackNegativeButtonText);
        }
      // Only a full invalidation attaches the listeners; they read buttonData at click time, so a
      // new view model needs no re-attach.
      if ((dirtyFlags & 0x800L) != 0) {

            this.secondaryButton.setOnClickListener(this.negativeClickListener);
            this.actionButton.setOnClickListener(this.positiveClickListener);
            this.cancelButton.setOnClickListener(translateClickListener);
        }
      if ((dirtyFlags & 0x821L) != 0) {

            // Unlike the other toggles, this passes the raw boolean to ImageBindings.setVisible,
            // not a VISIBLE or GONE value.
            ImageBindings.setVisible(this.actionContainer, viewModelShowFeedbackButtons);
        }
      if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelFeedbackFeedbackText);
        }
      if ((dirtyFlags & 0xa01L) != 0) {

            this.rowLayout.setVisibility(viewModelShowFeedbackResponseViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0xc01L) != 0) {

            // titleView carries the response after feedback, while messageView carries the
            // feedback prompt text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, feedbackResponseMessage);
        }
      if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelFeedbackPositiveButtonText);
        }
      if ((dirtyFlags & 0x803L) != 0) {

            this.container.setVisibility(viewModelShowTranslateButtonViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x811L) != 0) {

            this.imageView.setVisibility(viewModelShowTranslatedViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x809L) != 0) {

            this.progressBar.setVisibility(viewModelTranslatingViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelTranslationButtonText);
        }
  }

  // 1: translate toggle, 2: positive feedback, 3: negative feedback
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ReviewTranslationViewModel viewModel = this.buttonData;
    // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()]
    ReviewTranslationResponse viewModelTranslationsByLanguageGet = null;
    // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
    FeedbackModel viewModelFeedback = null;
    // the feedback button that was clicked
    FeedbackButton viewModelFeedbackButton = null;






    // Every case rereads buttonData, so a tap acts on the current view model and does nothing
    // while it is null.
    switch(sourceId) {
      case 1: {
        // viewModel
        viewModel = this.buttonData;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Already translated: turning it off also hides the feedback buttons and response, then
          // tells the view to update if its weak reference still holds one.
          if (viewModel.getShowTranslated()) {
            viewModel.setShowTranslatedReview2(false);
            viewModel.setShowFeedbackButtons2(false);
            viewModel.setShowFeedbackResponse2(false);
            WeakReference<ReviewTranslationView2> listenerReference = viewModel.getViewRef();
            if (listenerReference != null) {
              ReviewTranslationView2 listener = listenerReference.get();
              if (listener != null) {
                listener.onTranslationUpdated();
              }
            }
          }
          else {
            // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()]
            viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
            if (viewModelTranslationsByLanguageGet != null) {
              viewModel.onTranslationSuccess(viewModelTranslationsByLanguageGet);
            }
            else if (!viewModel.getTranslating()) {
              viewModel.setTranslating(true);
              WeakReference<ReviewTranslationView2> listenerReference = viewModel.getViewRef();
              if (listenerReference != null) {
                ReviewTranslationView2 listener = listenerReference.get();
                if (listener != null) {
                  // The view receives the whole view model; if the weak reference is empty or
                  // cleared, no request is sent.
                  listener.requestTranslation(viewModel);
                }
              }
            }
          }
        }
        break;
      }
      case 2: {
        // viewModel
        viewModel = this.buttonData;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Taps are ignored while getSendingFeedback() reports a send in progress.
        if (viewModelJavaLangObjectNull && !viewModel.getSendingFeedback()) {
          // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()]
          viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
          if ((viewModelTranslationsByLanguageGet) != null) {
            // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
            viewModelFeedback = viewModelTranslationsByLanguageGet.getFeedback();
            if ((viewModelFeedback) != null) {
              viewModelFeedbackButton = viewModelFeedback.getPositiveButton();
            }
          }
          // Called even when no positive button was found, in which case it receives null.
          viewModel.onFeedbackButtonClicked(viewModelFeedbackButton);
        }

        break;
      }
      case 3: {
        // viewModel
        viewModel = this.buttonData;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && !viewModel.getSendingFeedback()) {
          // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()]
          viewModelTranslationsByLanguageGet = viewModel.getTranslationsByLanguage().get(viewModel.getDeviceLanguage2());
          if ((viewModelTranslationsByLanguageGet) != null) {
            // viewModel.getTranslationsByLanguage()[viewModel.getDeviceLanguage2()].feedback
            viewModelFeedback = viewModelTranslationsByLanguageGet.getFeedback();
            if ((viewModelFeedback) != null) {
              viewModelFeedbackButton = viewModelFeedback.getNegativeButton();
            }
          }
          // Mirrors case 2 with the negative button; null is passed when the chain yields no
          // button.
          viewModel.onFeedbackButtonClicked(viewModelFeedbackButton);
        }
        break;
      }
    }
  }
}
