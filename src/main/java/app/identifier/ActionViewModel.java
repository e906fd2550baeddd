/*
 * Keeps the address panel's display state in plain fields and passes its six click handlers on to
 * a single listener. The binding reads the getters. Each setter first stores its value and then
 * calls notifyPropertyChanged, so the binding reads that one property again. Each click handler
 * checks the listener on every call, so the host may pass null at construction or swap the public
 * field later, and clicks made while it is null are dropped.
 */
package app.identifier;

import androidx.databinding.BaseObservable;

/**
 * View model of the new restaurant address panel (item_new_res_address): the texts, image and
 * flags its binding shows, and its clicks, which go to the listener the host sets. Each setter
 * notifies the property id that the binding maps to the views it refreshes.
 */
public class ActionViewModel extends BaseObservable {

    /** Receives the panel's clicks. */
    public interface ActionListener {
        /**
         * Each method here matches the view model's click handler of the same name, which calls it
         * only while a listener is set.
         */
        void onContentClicked();

        void onInfoClicked();

        void onChainClicked();

        void onGroupClicked();

        void onRemoveClicked();

        void onDismissClicked();
    }

    /**
     * This field is public and not final, so a host may set or replace it after construction. Each
     * handler reads it at click time, so a new listener takes effect from the next click.
     */
    public ActionListener listener;
    /**
     * Until a setter runs, every field keeps its Java default: the texts and image are null, the
     * flags are false and the top padding is 0.
     */
    private int topPadding;
    private boolean retryRequired;
    private String retryImage;
    private String btnText;
    private String copyLocationText;
    private boolean copyLocationVisible;
    private String title1Text;
    private String imageUrl;
    private boolean showOptions;
    private boolean groupLayoutRequired;
    private boolean primaryRemove;
    private String primaryBtnText;
    private boolean dismissButtonRequired;
    private String secondaryBtnText;
    private String title2Text;

    /**
     * A null listener is accepted here. The panel still shows its state, but its clicks do nothing
     * until the field is set.
     */
    public ActionViewModel(ActionListener listener) {
        this.listener = listener;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        // The field is stored before notifying, so a callback that reads getTopPadding during the
        // notification already sees the new value.
        this.topPadding = topPadding;
        notifyPropertyChanged(782);
    }

    public boolean isRetryRequired() {
        return retryRequired;
    }

    public void setRetryRequired(boolean retryRequired) {
        this.retryRequired = retryRequired;
        // Like every setter here, this one notifies without comparing against the old value.
        // Setting the same value twice still makes the binding refresh.
        notifyPropertyChanged(647);
    }

    public String getRetryImage() {
        return retryImage;
    }

    public void setRetryImage(String retryImage) {
        this.retryImage = retryImage;
        notifyPropertyChanged(364);
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        notifyPropertyChanged(15);
    }

    public String getCopyLocationText() {
        return copyLocationText;
    }

    public void setCopyLocationText(String copyLocationText) {
        this.copyLocationText = copyLocationText;
        notifyPropertyChanged(16);
    }

    public boolean isCopyLocationVisible() {
        return copyLocationVisible;
    }

    public void setCopyLocationVisible(boolean copyLocationVisible) {
        this.copyLocationVisible = copyLocationVisible;
        notifyPropertyChanged(632);
    }

    public String getTitle1Text() {
        return title1Text;
    }

    public void setTitle1Text(String title1Text) {
        this.title1Text = title1Text;
        notifyPropertyChanged(452);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(451);
    }

    public boolean isShowOptions() {
        return showOptions;
    }

    public void setShowOptions(boolean showOptions) {
        this.showOptions = showOptions;
        notifyPropertyChanged(638);
    }

    public boolean isGroupLayoutRequired() {
        return groupLayoutRequired;
    }

    public void setGroupLayoutRequired(boolean groupLayoutRequired) {
        this.groupLayoutRequired = groupLayoutRequired;
        notifyPropertyChanged(458);
    }

    public boolean isPrimaryRemove() {
        return primaryRemove;
    }

    public void setPrimaryRemove(boolean primaryRemove) {
        this.primaryRemove = primaryRemove;
        notifyPropertyChanged(110);
    }

    public String getPrimaryBtnText() {
        return primaryBtnText;
    }

    public void setPrimaryBtnText(String primaryBtnText) {
        this.primaryBtnText = primaryBtnText;
        notifyPropertyChanged(113);
    }

    public boolean isDismissButtonRequired() {
        return dismissButtonRequired;
    }

    public void setDismissButtonRequired(boolean dismissButtonRequired) {
        this.dismissButtonRequired = dismissButtonRequired;
        notifyPropertyChanged(111);
    }

    public String getSecondaryBtnText() {
        return secondaryBtnText;
    }

    public void setSecondaryBtnText(String secondaryBtnText) {
        this.secondaryBtnText = secondaryBtnText;
        notifyPropertyChanged(112);
    }

    public String getTitle2Text() {
        return title2Text;
    }

    public void setTitle2Text(String title2Text) {
        this.title2Text = title2Text;
        notifyPropertyChanged(328);
    }

    /**
     * The listener is checked on each call rather than once, so a null listener only drops the
     * click and never throws.
     */
    public void onContentClicked() {
        if (listener != null) {
            listener.onContentClicked();
        }
    }

    public void onInfoClicked() {
        if (listener != null) {
            listener.onInfoClicked();
        }
    }

    public void onChainClicked() {
        if (listener != null) {
            listener.onChainClicked();
        }
    }

    public void onGroupClicked() {
        if (listener != null) {
            listener.onGroupClicked();
        }
    }

    public void onRemoveClicked() {
        if (listener != null) {
            listener.onRemoveClicked();
        }
    }

    public void onDismissClicked() {
        if (listener != null) {
            listener.onDismissClicked();
        }
    }
}
