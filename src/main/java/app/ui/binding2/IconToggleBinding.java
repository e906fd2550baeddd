/*
 * Keeps the icon, image, layout, text and toggle views of a row, taken from the constructor by
 * position, together with a UserSnippetViewModel field. Subclasses implement setData to fill those
 * views from the model; nothing in this class reads the data field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.snippets.user.binding.UserSnippetViewModel;

public abstract class IconToggleBinding extends ViewDataBinding {
    public static final int sInvalidIndex = 0;
    public final IconFont primaryIcon;
    public final IconFont secondaryIcon;
    public final RoundedImageView imageView;
    public final LinearLayout containerLayout;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZTextView footerText;
    public final ZIconFontTextView iconText;
    public final ZUKToggleButton toggleButton;
    public UserSnippetViewModel data;

    /**
     * Arguments are matched by position, so swapping two views of the same type, such as the three
     * ZTextView ones or the two IconFont ones, would go unnoticed by the types but bind the wrong
     * view.
     */
    public IconToggleBinding(Object obj, View view, int i, IconFont iconFont, IconFont iconFont2, RoundedImageView roundedImageView, LinearLayout linearLayout, ZTextView zTextView, ZTextView zTextView2, ZTextView zTextView3, ZIconFontTextView zIconFontTextView, ZUKToggleButton zUKToggleButton, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.primaryIcon = iconFont;
        this.secondaryIcon = iconFont2;
        this.imageView = roundedImageView;
        this.containerLayout = linearLayout;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.footerText = zTextView3;
        this.iconText = zIconFontTextView;
        this.toggleButton = zUKToggleButton;
    }

    /**
     * Left abstract so the concrete binding decides how the user snippet model is applied and
     * whether it is kept in the data field.
     */
    public abstract void setData(UserSnippetViewModel userSnippetViewModel);
}
