/*
 * Holds the title, value, old value and progress views of a label and value row, plus a color
 * helper used when binding.
 */
package app.cart.gold;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpanTextUtils;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class LabelValueViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView oldValueView;
    public View progressBar;
    public NitroTextView titleView;
    public NitroTextView valueView;

    public LabelValueViewHolder(View view) {
        super(view);
        this.titleView = (NitroTextView) view.findViewById(R.id.tv_title);
        this.valueView = (NitroTextView) view.findViewById(R.id.tv_value);
        this.oldValueView = (NitroTextView) view.findViewById(R.id.tv_old_value);
        this.progressBar = view.findViewById(R.id.progress_bar);
    }

    /**
     * Returns the fallback i when the color string is null or empty; otherwise the string is
     * parsed by SpanTextUtils.parseColorSafe.
     */
    public final int getColorOrDefault(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return i;
        }
        return SpanTextUtils.parseColorSafe(str);
    }
}
