/*
 * A clickable label row backed by a final ZListItemData and bound to the zlabelcell layout. XML
 * attributes give its title, description, separator, image and description color. Every setter
 * forwards to the data object and then rebinds at once, so the binding must exist before any
 * setter runs.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;

import app.ui.binding2.ListItemBindingBase;
import app.utils.ResourceHelper;

public class ZLabelCell extends FrameLayout {

    public ListItemBindingBase binding;
    public final ZListItemData itemData = new ZListItemData();
    /**
     * The description color used when the attribute is absent.
     */
    public static final int DEFAULT_VALUE = 0;

    public ZLabelCell(Context context) {
        super(context);
        inflateView(context);
    }

    public ZLabelCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates first because each setter below calls refreshBinding. As a result the
        // constructor runs five binding passes.
        inflateView(context);
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZLabelCell, 0, 0);
        try {
        	setTitleText(a.getString(R.styleable.ZLabelCell_item_title_text));
        	setDescriptionText(a.getString(R.styleable.ZLabelCell_item_description_text));
        	// The bottom separator is shown unless the attribute turns it off.
        	setShowBottomSeparator(a.getBoolean(R.styleable.ZLabelCell_show_bottom_separator, true));
        	setImageUrl(a.getString(R.styleable.ZLabelCell_image_src));
        	setDescriptionColor(a.getInt(R.styleable.ZLabelCell_description_color, DEFAULT_VALUE));
        } finally {
            a.recycle();
        }
    }

    public final void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.zlabelcell, this, true, null);
	    // Clickable with a ripple background, so the row gives touch feedback.
	    setClickable(true);
	    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
	    // The default title and description colors are set before the first binding.
	    itemData.setDefaultColor(ResourceHelper.getColor3(R.color.z_text_color));
	    itemData.setDefaultDescriptionColor(ResourceHelper.getColor3(R.color.z_color_grey));
        binding.setItemData(itemData);
    }

    /**
     * Sets the data again and executes pending bindings, so the views reflect the new values
     * immediately.
     */
    public void refreshBinding() {
        binding.setItemData(itemData);
        binding.executePendingBindings();
    }

    public CharSequence getDescriptionText() {
        return itemData.getDescriptionText();
    }

    public String getSecondaryDescriptionText() {
        return itemData.getSecondaryDescriptionText();
    }

    public CharSequence getTitleText() {
        return itemData.getTitleText();
    }

	public void setDescriptionColor(int i) {
		itemData.setDescriptionColor(i);
		refreshBinding();
	}

	public void setDescriptionText(String str) {
		itemData.setDescriptionText(str);
		refreshBinding();
	}

	public void setImageUrl(String str) {
		itemData.setImageUrl(str);
		refreshBinding();
	}

	public void setSecondaryDescriptionText(String str) {
		itemData.setSecondaryDescriptionText(str);
		refreshBinding();
	}

	public void setShowBottomSeparator(boolean z) {
		itemData.setShowBottomSeparator(z);
		refreshBinding();
	}

	public void setShowTopSeparator(boolean z) {
		itemData.setShowTopSeparator(z);
		refreshBinding();
	}

	public void setTitleCenterHorizontal(boolean z) {
		itemData.setTitleCenterHorizontal(z);
		refreshBinding();
	}

	public void setTitleColorType(int colorType) {
		itemData.setTitleColorType(colorType);
		refreshBinding();
	}

	public void setTitleText(String str) {
		itemData.setTitleText(str);
		refreshBinding();
	}

}
