package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Holds every view of the list-item layout as a final field, set once in the constructor. The
 * bound ZListItemData is kept in itemData.
 */
public abstract class ZListItemDataBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ZListItemData itemData;
    public final ZButton button;
    public final NitroTextView labelText;
    public final ZTextView tagTextView;
    public final ZTextInputEditText editText;
    public final ZIconFontTextView statusView;
    public final LinearLayout container;
    public final RoundedImageView roundedImageView;
    public final FrameLayout separatorContainer;
    public final IconFont iconView;
    public final ZProgressView progressView;
    public final NitroTextView locationView;
    public final NitroTextView titleText;
    public final Tag tagView;
    public final NitroTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are taken by position. Swapping two arguments of the same type, such as the
     * NitroTextViews, still compiles but binds the wrong view to the field.
     */
    public ZListItemDataBinding(Object component, View view, int localFieldCount, ZButton button, NitroTextView labelText,
            ZTextView tagTextView, ZTextInputEditText editText, ZIconFontTextView statusView, LinearLayout container,
            RoundedImageView roundedImageView, FrameLayout separatorContainer, IconFont iconView,
            ZProgressView progressView, NitroTextView locationView, NitroTextView titleText, LinearLayout layout,
            Tag tagView, NitroTextView subtitleText) {
        super(component, view, localFieldCount);
        this.button = button;
        this.labelText = labelText;
        this.tagTextView = tagTextView;
        this.editText = editText;
        this.statusView = statusView;
        this.container = container;
        this.roundedImageView = roundedImageView;
        this.separatorContainer = separatorContainer;
        this.iconView = iconView;
        this.progressView = progressView;
        this.locationView = locationView;
        this.titleText = titleText;
        this.tagView = tagView;
        this.subtitleText = subtitleText;
    }

    /**
     * Subclasses implement how new item data is stored and rebound.
     */
    public abstract void setItemData(ZListItemData itemData);
}
