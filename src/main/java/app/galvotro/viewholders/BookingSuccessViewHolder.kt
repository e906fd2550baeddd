/*
 * Holder for booking-success rows whose view is inflated from item_booking_success with the
 * parent's context and is not attached to the parent.
 */
package app.galvotro.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.galvotro.R

class BookingSuccessViewHolder(group: ViewGroup?) : RecyclerView.ViewHolder(LayoutInflater.from(group?.context).inflate(R.layout.item_booking_success, group, false))
