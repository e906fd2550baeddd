package app.main.zomato.foodatwork.state

/**
 * Food-at-work flags that last for the app's session.
 */
object FawSessionFlags {
    /** Set once a food-at-work content page has been created in this session. */
    var addBookingResult: Boolean = false
}
