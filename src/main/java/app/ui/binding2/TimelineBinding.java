/*
 * Binds a TimelineItemViewModel to one timeline row: a caption, two secondary texts, an action
 * button and views shown or hidden by the data's hideTopLine and hideBottomLine flags. The model
 * is observed in slot 0; updateFlag maps its property ids to bits 0x1 (new model), 0x2 (data) and
 * 0x4 (listener), and invalidateAll sets 0x8. executeBindings takes the flags, reads values inside
 * the readData block, then writes views in three groups keyed by 0xb (texts and visibilities), 0xd
 * (click listener) and 0x9 (caption color).
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.timeline.item.TimelineItemViewModel;
import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimelineBinding extends CardBinding {

    /**
     * Maps six layout ids to binding indices 8 to 13 so mapBindings also returns these views; they
     * are passed to the superclass but get no tag clearing here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_container, 8);
        sViewsWithIds.put(R.id.padded_view, 9);
        sViewsWithIds.put(R.id.ripple_layout, 10);
        sViewsWithIds.put(R.id.dot_container, 11);
        sViewsWithIds.put(R.id.dot, 12);
        sViewsWithIds.put(R.id.dot_icon, 13);
    }

    /**
     * Only bits 0x1 to 0x8 are kept in this field; higher bits are set only on the local copy
     * inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public TimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, sViewsWithIds));
    }

    private TimelineBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The fourteen views are passed in the superclass's parameter order, so the indices are
        // not sequential.
        super(bindingComponent, root, 1, (View) bindings[12], (View) bindings[7], (FrameLayout) bindings[11],
                (IconFont) bindings[13], (View) bindings[6], (NitroTextView) bindings[3], (View) bindings[9],
                (RippleBackground) bindings[10], (NitroTextView) bindings[4], (LinearLayout) bindings[8],
                (View) bindings[1], (FrameLayout) bindings[0], (ZTextButton) bindings[5],
                (NitroTextView) bindings[2]);
        this.footerView.setTag(null);
        this.overlayView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerActionView.setTag(null);
        this.dividerView.setTag(null);
        this.badgeFrame.setTag(null);
        this.actionButton.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardData(TimelineItemViewModel viewModel) {
        // Moves the slot 0 registration to the new model so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.cardData = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Returns true only for the three ids this binding renders. Example: id 151 sets 0x2, which
     * only mask 0xb contains, so texts, visibilities and button text are rewritten while listener
     * and caption color stay; id 2 sets 0x4, matched only by 0xd.
     */
    public final boolean updateFlag(int flag) {
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (flag == 151) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (flag == 2) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing under the lock lets changes arriving mid-pass set fresh bits for
            // a later pass.
            this.dirtyFlags = 0L;
        }
        TimelineItemViewModel viewModel = this.cardData;
        int gone = 8;
        View.OnClickListener clickListener;
        int titleColor;
        int bottomLineVisibility;
        int topLineVisibility;
        int headerSubtitleVisibility;
        int subtitleVisibility;
        boolean showButton;
        String title;
        String headerSubtitle;
        String buttonText;
        String subtitle;
        // The labelled block lets the data branch break past the defaults at its end; every other
        // path falls through and gets them.
        readData: {
            if ((0xfL & dirtyFlags) != 0L) {
                clickListener = (dirtyFlags & 0xdL) != 0L && viewModel != null ? viewModel.clickListener : null;
                if ((dirtyFlags & 0x9L) != 0L && viewModel != null) {
                    // Caption color by line type: 0 grey, 1 to 3 the normal text color, 4 primary
                    // red, anything else 0, a fully transparent color int.
                    int lineType = viewModel.data.lineType;
                    if (lineType == 0) {
                        titleColor = ResourceHelper.getColor(R.color.z_color_grey);
                    } else if (lineType == 1) {
                        titleColor = ResourceHelper.getColor(R.color.z_text_color);
                    } else if (lineType == 2) {
                        titleColor = ResourceHelper.getColor(R.color.z_text_color);
                    } else if (lineType == 3) {
                        titleColor = ResourceHelper.getColor(R.color.z_text_color);
                    } else if (lineType == 4) {
                        titleColor = ResourceHelper.getColor(R.color.z_color_primary_red);
                    } else {
                        titleColor = 0;
                    }
                } else {
                    titleColor = 0;
                }
                // Data is read only for 0xb, that is a new model, a data change or invalidation; a
                // null model or null data gives null texts and false flags.
                long dataDirty = dirtyFlags & 0xbL;
                if (dataDirty != 0L) {
                    BaseTimeLineData data;
                    if (viewModel != null) {
                        data = viewModel.data;
                    } else {
                        data = null;
                    }
                    boolean dataHideBottomLine;
                    boolean dataHideTopLine;
                    if (data != null) {
                        headerSubtitle = data.headerSubtitle;
                        showButton = data.showButton;
                        subtitle = data.subtitle;
                        buttonText = data.buttonText;
                        title = data.title;
                        dataHideBottomLine = data.hideBottomLine;
                        dataHideTopLine = data.hideTopLine;
                    } else {
                        dataHideTopLine = false;
                        title = null;
                        dataHideBottomLine = false;
                        headerSubtitle = null;
                        buttonText = null;
                        showButton = false;
                        subtitle = null;
                    }
                    if (dataDirty != 0L) {
                        if (showButton) {
                            // Bit 0x800 records showButton on the local copy and decides below
                            // whether the button text is checked for emptiness.
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xbL) != 0L) {
                        dirtyFlags |= dataHideBottomLine ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0xbL) != 0L) {
                        dirtyFlags |= dataHideTopLine ? 0x2000L : 0x1000L;
                    }
                    boolean headerSubtitleEmpty = TextUtils.isEmpty(headerSubtitle);
                    boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
                    if (dataHideBottomLine) {
                        bottomLineVisibility = View.GONE;
                    } else {
                        bottomLineVisibility = View.VISIBLE;
                    }
                    topLineVisibility = dataHideTopLine ? View.GONE : View.VISIBLE;
                    boolean hasHeaderSubtitle = !headerSubtitleEmpty;
                    boolean hasSubtitle = !subtitleEmpty;
                    if ((dirtyFlags & 0xbL) != 0L) {
                        dirtyFlags |= hasHeaderSubtitle ? 0x20L : 0x10L;
                    }
                    if ((dirtyFlags & 0xbL) != 0L) {
                        dirtyFlags |= hasSubtitle ? 0x200L : 0x100L;
                    }
                    // A null or empty string hides its text view, since TextUtils.isEmpty is true
                    // for both.
                    headerSubtitleVisibility = hasHeaderSubtitle ? View.VISIBLE : View.GONE;
                    subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
                    break readData;
                }
            } else {
                clickListener = null;
                titleColor = 0;
            }
            // Reached when no data bit is set. Example: a listener change sets only 0x4, so
            // clickListener is read, titleColor stays 0 and these defaults fill the rest; none are
            // written, since the 0xb and 0x9 apply steps do not match.
            topLineVisibility = View.VISIBLE;
            headerSubtitle = null;
            bottomLineVisibility = View.VISIBLE;
            buttonText = null;
            subtitle = null;
            title = null;
            showButton = false;
            headerSubtitleVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
        }
        boolean showButtonText;
        // The button shows only when showButton is true and buttonText is non-empty. Example:
        // showButton true with empty text sets 0x800 but leaves showButtonText false, so
        // buttonVisibility becomes 8, View.GONE.
        if ((0x800L & dirtyFlags) != 0L) {
            showButtonText = !TextUtils.isEmpty(buttonText);
        } else {
            showButtonText = false;
        }
        long dataDirty = dirtyFlags & 0xbL;
        int buttonVisibility;
        if (dataDirty != 0L) {
            if (!showButton) {
                showButtonText = false;
            }
            if (dataDirty != 0L) {
                dirtyFlags |= showButtonText ? 0x80L : 0x40L;
            }
            buttonVisibility = showButtonText ? 0 : gone;
        } else {
            buttonVisibility = View.VISIBLE;
        }
        if ((0xbL & dirtyFlags) != 0L) {
            // footerView and dividerView both follow the bottom-line flag and overlayView the
            // top-line flag; headerSubtitle goes to subtitleView and subtitle to headerActionView.
            this.footerView.setVisibility(bottomLineVisibility);
            this.overlayView.setVisibility(topLineVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, headerSubtitle);
            this.subtitleView.setVisibility(headerSubtitleVisibility);
            TextViewBindingAdapter.setText(this.headerActionView, subtitle);
            this.headerActionView.setVisibility(subtitleVisibility);
            this.dividerView.setVisibility(bottomLineVisibility);
            this.actionButton.setVisibility(buttonVisibility);
            this.actionButton.setButtonText(buttonText);
            TextViewBindingAdapter.setText(this.captionView, title);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Only a new model or invalidation recolors the caption; a data change alone keeps the
            // old color even if lineType changed.
            this.captionView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests, so this alone forces a full rewrite.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TimelineItemViewModel viewModel = (TimelineItemViewModel) object;
        return updateFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 825 goes through setCardData, which handles registration and the dirty bit; other ids
        // return false.
        if (825 == variableId) {
            setCardData((TimelineItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
