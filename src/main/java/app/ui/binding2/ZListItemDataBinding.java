/*
 * Abstract binding base for a list-item cell that exposes fourteen child views, among them title
 * and description texts, an edit text, a tag, a progress loader, an image and a button, together
 * with the ZListItemData item they show. Concrete subclasses pass the views in through the
 * constructor and implement setItem to bind the item.
 */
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

public abstract class ZListItemDataBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ZListItemData item;
    public final ZButton addBookingResult;
    public final NitroTextView descriptionView;
    public final ZTextView distanceView;
    public final ZTextInputEditText editText;
    public final ZIconFontTextView codeView;
    public final LinearLayout iconContainer;
    public final RoundedImageView imageView;
    public final FrameLayout separatorContainer;
    public final IconFont proceedIconView;
    public final ZProgressView loaderView;
    public final NitroTextView rightTextView;
    public final NitroTextView secondaryDescriptionView;
    public final Tag tagView;
    public final NitroTextView titleTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZListItemDataBinding(Object component, View view, int localFieldCount, ZButton button, NitroTextView labelText,
            ZTextView tagTextView, ZTextInputEditText editText, ZIconFontTextView statusView, LinearLayout container,
            RoundedImageView roundedImageView, FrameLayout separatorContainer, IconFont iconView,
            ZProgressView progressView, NitroTextView locationView, NitroTextView titleText, LinearLayout layout,
            Tag tagView, NitroTextView subtitleText) {
        // Fields are filled by position, and several parameter names differ from the fields they
        // fill: labelText becomes descriptionView, tagTextView becomes distanceView, statusView
        // becomes codeView, locationView becomes rightTextView, titleText becomes
        // secondaryDescriptionView and subtitleText becomes titleTextView.
        super(component, view, localFieldCount);
        this.addBookingResult = button;
        this.descriptionView = labelText;
        this.distanceView = tagTextView;
        this.editText = editText;
        this.codeView = statusView;
        this.iconContainer = container;
        this.imageView = roundedImageView;
        this.separatorContainer = separatorContainer;
        this.proceedIconView = iconView;
        this.loaderView = progressView;
        this.rightTextView = locationView;
        this.secondaryDescriptionView = titleText;
        this.tagView = tagView;
        this.titleTextView = subtitleText;
    }

    public abstract void setItem(ZListItemData item);
}
