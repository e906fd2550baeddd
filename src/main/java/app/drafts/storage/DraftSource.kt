package app.drafts.storage

/**
 * Callbacks handed to [com.application.zomato.db.DraftDBWrapper.addOrUpdate] from Java, which
 * can't use its default argument.
 */
object DraftSource {
    /** The insert's result (the new row id) is not needed by the migration: as addOrUpdate's default. */
    @JvmField
    val addBookingResult: (Long) -> Unit = {}
}
