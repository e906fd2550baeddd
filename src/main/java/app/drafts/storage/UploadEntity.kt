/*
 * A pending upload row handled by SyncMarker, identified by its id alone.
 */
package app.drafts.storage

import java.util.Arrays

class UploadEntity(
        var id: Int = 0,
        var userId: Int,
        var timestamp: Long,
        var type: Int,
        var bundle: ByteArray?
) {
    /**
     * Two uploads with the same id are equal whatever their user, type or bundle. hashCode returns
     * that id, so hashed collections agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return if (javaClass != other.javaClass) false else id == (other as UploadEntity).id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "UploadEntity(id=$id," +
                " userId=$userId," +
                " timeStamp=$timestamp," +
                " type=$type," +
                " bundle=${Arrays.toString(bundle)})"
    }
}
