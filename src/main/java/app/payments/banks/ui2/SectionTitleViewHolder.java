/*
 * Holds a section header row: it keeps the title view and hides the subtitle once at creation, so
 * headers show only their title.
 */
package app.payments.banks.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.lib.atom.ZTextView;

public class SectionTitleViewHolder extends RecyclerView.ViewHolder {
    public ZTextView sectionTitle;

    public SectionTitleViewHolder(View container) {
        super(container);
        sectionTitle = (ZTextView) container.findViewById(R.id.section_title);
        container.findViewById(R.id.section_subtitle).setVisibility(View.GONE);
    }
}
