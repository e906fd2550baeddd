/*
 * Turns each date slot in the shared TableFinderSlots list into a tile with a weekday label (or
 * today/tomorrow) above a day-and-month date. onBindViewHolder first paints the selected or plain
 * look, then the labels and the deal dot. It then greys out full dates and, when a deal key is
 * set, dates that lack that key. Last, it attaches a DateSlotClickListener that carries whether
 * the date is full, whether the deal is missing, the position and the parsed date.
 * selectedPosition is the state shared with that listener and read on every bind.
 */
package app.book.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.DateSlot;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.book.utils.DateUtils;
import app.booking.tablefinder.TableFinderSlots;
import app.callbacks.DialogCallback;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DialogCallback      callback;
    public String            dealKey;
    /**
     * Holds the list reference read from the singleton when the adapter is built; a later
     * reassignment of the singleton's field is not seen here, while changes to that same list are.
     */
    public ArrayList<DateSlot>       dateSlots    = TableFinderSlots.getInstance().dateSlots;
    // -1 means no date is selected
    public int               selectedPosition = -1;

    public DateSlotAdapter(String dealKey, final DialogCallback listener){
        this.dealKey = dealKey;
        this.callback = listener;
    }
    public class DateViewHolder extends RecyclerView.ViewHolder {
        public final NitroTextView dayText;
        public final NitroTextView dateText;
        public final NitroTextView fullText;
        public final IconFont      dealDot;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayText = (NitroTextView) itemView.findViewById(R.id.tv_day);
            dateText = (NitroTextView) itemView.findViewById(R.id.tv_date);
            dealDot = (IconFont) itemView.findViewById(R.id.icon_deal_dot);
            fullText = (NitroTextView) itemView.findViewById(R.id.tv_res_full);
        }
    }

    // Greys out the texts and hides the deal dot; always returns true
    public final boolean styleUnavailable(final DateViewHolder holder) {
        holder.dayText.setTextColor(ResourceHelper.getColor3(R.color.color_text_grey));
        holder.dateText.setTextColor(ResourceHelper.getColor3(R.color.color_text_grey));
        holder.dealDot.setVisibility(View.GONE);
        return true;
    }

    public DateViewHolder createHolder(final ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_date, parent, false);
        return new DateViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items rather than failing on size().
        return dateSlots == null ? 0 : dateSlots.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final DateViewHolder holder = ((DateViewHolder) viewHolder);
        boolean removeClickListener = false;
        // Selection styling comes first, so a selected date that is full or lacks the deal key
        // keeps the selected background but ends up with the grey text set further down.
        if (selectedPosition != -1 && position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
            holder.dayText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_white));
            holder.dateText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_white));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
            holder.dayText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_dark_grey));
            holder.dateText.setTextColor(ResourceHelper.getColor3(R.color.sushi_color_black));
        }

        // The slot date is a yyyy-MM-dd string; it is parsed once, reused for both labels and
        // handed to the click listener.
        final Date date = DateUtils.parseDate("yyyy-MM-dd", dateSlots.get(position).getDate());
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        final Calendar today = Calendar.getInstance();
        final Calendar tomorrow = Calendar.getInstance();
        // Adding one day of the year also rolls the year over on the last day, which the YEAR
        // check below relies on.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Both the year and the day of the year are compared, so only the same calendar day
        // reads as today or tomorrow, including across New Year.
        if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            holder.dayText.setText(ResourceHelper.getString2(R.string.date_today));
        } else if (cal.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
            holder.dayText.setText(ResourceHelper.getString2(R.string.date_tomorrow));
        } else {
            final String dayString = DateUtils.formatDate("EEEE", date);
            holder.dayText.setText(dayString);
        }
        final String dateString = DateUtils.formatDate("d MMM", date);
        holder.dateText.setText(dateString);

        // The dot marks dates that have any deal at all; the deal-key step below may hide it
        // again.
        if (dateSlots.get(position).getDealKeys() == null || dateSlots.get(position).getDealKeys().isEmpty()) {
            holder.dealDot.setVisibility(View.GONE);
        } else {
            holder.dealDot.setVisibility(View.VISIBLE);
        }

        boolean addClickDialogListener = false;
        if (dateSlots.get(position).getStatus() == 0) {
            // With the date line hidden, the formatted date is appended to the day label after a
            // space. The label was set afresh above, so a recycled view never gets the date added
            // twice.
            holder.dayText.setText(CommonHelpers.concat3Strings(holder.dayText.getText().toString(), " ", dateString));
            holder.dateText.setVisibility(View.GONE);
            holder.fullText.setVisibility(View.VISIBLE);
            addClickDialogListener = true;
            // The returned value is ignored here: a full date is flagged through
            // addClickDialogListener, not removeClickListener.
            styleUnavailable(holder);
        } else {
            holder.fullText.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
        }

        //APPLY DEALKEY STUFF ONLY IF DEAL KEY IS THERE, OTHERWISE THE ABOVE STUFF WILL SUFFICE FOR THE NORMAL CASE

        if (dealKey != null && !dealKey.isEmpty()) {
            // A missing or non-matching deal list greys the date and sets the flag that the click
            // listener gets for dates without the deal.
            if (dateSlots.get(position).getDealKeys() == null || !dateSlots.get(position).getDealKeys().contains(dealKey)) {
                removeClickListener = styleUnavailable(holder);
            } else {
                removeClickListener = false;
                // The dot is hidden even for a matching date, so with a deal key set no date shows
                // it.
                holder.dealDot.setVisibility(View.GONE);
            }
        }

        // A new listener is built on every bind, so the flags and position it captures always
        // match the current binding.
        holder.itemView.setOnClickListener(new DateSlotClickListener(this, addClickDialogListener, removeClickListener, holder, position, date));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent);
    }


}
