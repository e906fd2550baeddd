package app.drafts.storage

/**
 * The upload queue store (table UPLOADS): each row is a pending upload of one user, with its
 * type and serialized bundle.
 */
interface SyncMarker {
    /** Adds the upload, replacing one with the same id; returns its row id. */
    fun add(entity: UploadEntity): Long

    /** The user's pending uploads. */
    fun getAll(userId: Int): List<UploadEntity>

    /** Removes the upload with the entity's id; returns the rows deleted. */
    fun delete(entity: UploadEntity): Int

    /** Rewrites the upload with the entity's id; returns the rows updated. */
    fun update(entity: UploadEntity): Int
}
