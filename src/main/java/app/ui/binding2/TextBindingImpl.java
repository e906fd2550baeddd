/*
 * Holds a TextItemView as its one variable, registered as observed local field 0. A whole-object
 * change notification (field id 0) therefore marks it dirty, just as setImageData does.
 * executeBindings does all its work in one block guarded by mask 3. It reads getItem() several
 * times, builds the label text and a margin, decides visibility, then writes the margins,
 * visibility, movement method and text.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.feed.model.TextItemData2;
import app.feed.view.TextClickHandler;
import app.feed.view.TextItemView;
import app.ui.LinkSpan;
import app.ui.SpanTextUtils;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Builds the label from viewModel.getItem() as title plus an optional clickable link. It also sets
 * symmetric side margins and hides the label when there is nothing to show. The image view is only
 * looked up by id and is never bound here.
 */
public class TextBindingImpl extends ImageTextBinding {
    /**
     * Bit 1 marks a new or changed view model and bit 2 a full refresh.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Places R.id.image in slot 2, which is the ImageView handed to the superclass.
        viewIdMap.put(R.id.image, 2);
    }

    public TextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view) {
        // Three slots: 0 the container LinearLayout, 1 the label, and 2 the image taken from
        // viewIdMap.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 3, null, viewIdMap));
    }

    private TextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view, Object[] bindings) {
        super(dataBindingComponent2, view, 1,
                (ImageView) bindings[2],
                (LinearLayout) bindings[0],
                (ZTextView) bindings[1]);

        dirtyFlags = -1L;
        container.setTag(null);
        label.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags = 0L;
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TextItemView viewModel = imageData;
        CharSequence labelText = null;
        int margin = 0;
        int labelVisibility = View.VISIBLE;
        long changedFlags = currentDirtyFlags & 3L;

        // With a null view model the label gets null text and stays VISIBLE, and both margins are
        // 0.
        if (changedFlags != 0L && viewModel != null) {
            int linkColor = ResourceHelper.getColor(R.color.sushi_color_temp_grey);
            TextClickHandler clickHandler = new TextClickHandler(viewModel);
            // The span wraps a TextClickHandler built on the view model and colors the link with
            // sushi_color_temp_grey.
            LinkSpan span = new LinkSpan(clickHandler, true, linkColor);
            TextItemData2 data = viewModel.getItem();
            String linkText = data != null ? data.getLink() : null;
            CharSequence text = "";
            // Without a link the label is the plain title, or "" if there is no title.
            if (linkText == null) {
                if (data != null) {
                    String title = data.getTitle();
                    if (title != null) {
                        text = title;
                    }
                }
            } else {
                // title followed by a clickable link part
                String prefix = (data != null ? data.getTitle() : null) != null ? kotlin.jvm.internal.Intrinsics.stringPlus(data != null ? data.getTitle() : null, " ") : "";
                // Example: title "Menu" and link "View" give prefix "Menu " (stringPlus adds the
                // trailing space) and text "View", which spanSubstring combines with the LinkSpan.
                // A null title gives an empty prefix.
                TextItemData2 linkData = viewModel.getItem();
                if (linkData != null) {
                    String link = linkData.getLink();
                    if (link != null) {
                        text = link;
                    }
                }
                text = SpanTextUtils.spanSubstring(prefix, text, null, span);
                // Throws if spanSubstring returns null; the second argument is only the error
                // message for that case.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "CommonLib.getSpannableSt\u2026       span\n            )");
            }
            TextItemData2 paddingData = viewModel.getItem();
            // showSidePadding true gives nitro_side_padding in pixels on both sides; false or
            // missing data gives 0.
            margin = paddingData != null && paddingData.getShowSidePadding() ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) : 0;
            TextItemData2 titleData = viewModel.getItem();
            // The label is hidden only when title, subtitle and link are all empty. Example: title
            // null, subtitle "4.5" and link null leave the text as "", but the label stays VISIBLE
            // because the subtitle is not empty.
            if (TextUtils.isEmpty(titleData != null ? titleData.getTitle() : null)) {
                TextItemData2 subtitleData = viewModel.getItem();
                if (TextUtils.isEmpty(subtitleData != null ? subtitleData.getSubtitle() : null)) {
                    TextItemData2 linkTextData = viewModel.getItem();
                    CharSequence linkValue = null;
                    if (linkTextData != null) {
                        linkValue = linkTextData.getLink();
                    }
                    if (TextUtils.isEmpty(linkValue)) {
                        labelVisibility = View.GONE;
                    }
                }
            }
            labelText = text;
        }
        if (changedFlags != 0) {
            ViewBindings.setMarginStart(this.container, margin);
            ViewBindings.setMarginEnd(this.container, margin);
            this.label.setVisibility(labelVisibility);
            // LinkMovementMethod lets clickable spans in the label respond to taps. It is set on
            // every pass, even for plain text.
            this.label.setMovementMethod(LinkMovementMethod.getInstance());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TextItemView changedData = (TextItemView) object;
                // Only local field 0 is observed, registered in setImageData.
                return onImageDataChange(fieldId);
        }
        return false;
    }

    public final boolean onImageDataChange(int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-object change, is handled. Any other property change
            // returns false and does not rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setImageData((TextItemView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageData(TextItemView imageData) {
        // Registers the view model as local field 0, which routes its change notifications to
        // onImageDataChange.
        updateRegistration(0, imageData);
        this.imageData = imageData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
