/*
 * Wraps a ZEditTextFinal created in code, with no layout inflation, as a list row. It is padded by
 * the side padding dimension on the left, top and right, with no bottom padding.
 */
package app.cart.gold;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class PaddingEditTextHolder extends RecyclerView.ViewHolder {
    public PaddingEditTextHolder(Context context) {
        super(new ZEditTextFinal(context));
        this.itemView.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), 0);
    }

    public final int getSidePadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }
}
