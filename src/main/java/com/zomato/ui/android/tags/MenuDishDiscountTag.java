/*
 * Shows a discount label as a horizontal row of a triangle and a text on a rounded background,
 * both painted in the same dish-discount colour. The layout is inflated once from each
 * constructor, and setDiscount then fills the text or hides the whole tag.
 */
package com.zomato.ui.android.tags;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.utils.ResourceHelper;

public class MenuDishDiscountTag extends LinearLayout {

    public TextView tagText;
    public ZTriangle triangle;
    public View rootView;

    public MenuDishDiscountTag(Context context) {
        super(context);
        initView();
    }

    public MenuDishDiscountTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this view as root and attaching returns this view itself, so rootView is
        // the tag and hiding it hides everything.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.menu_dish_discount_tag, this, true);
        tagText = (TextView) rootView.findViewById(R.id.tag_text);
        triangle = (ZTriangle) rootView.findViewById(R.id.triangle_view);
        triangle.setColor(ResourceHelper.getColor3(R.color.color_dish_discount));
        ViewUtils.setRoundedBackground(tagText, ResourceHelper.getColor3(R.color.color_dish_discount), ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_2));
    }

    public void setDiscount(String discount) {
        // Null or empty text uses GONE rather than INVISIBLE so the tag also gives up its space in
        // the parent.
        if(TextUtils.isEmpty(discount)) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
            tagText.setText(discount);
        }
    }
}
