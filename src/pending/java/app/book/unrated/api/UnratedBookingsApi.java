package app.book.unrated.api;

import ba.d;
import ba.f0.c;
import ba.f0.e;
import ba.f0.o;
import ba.f0.u;

import com.zomato.android.book.models.UnratedBookingsResponse;

import java.util.Map;

public interface UnratedBookingsApi {
    @e
    @o("bookings/unrated")
    d<UnratedBookingsResponse> fetchUnratedBookings(@c("order_id") int orderId, @c("is_medio") int isMedio, @u Map<String, String> headerMap);
}
