package app.drafts.local.storage

/**
 * The upload database's row (table UPLOADS: ID, UserID, Timestamp, Type, Bundle) is the entity
 * written as [app.drafts.storage.UploadEntity]; this name points the database at it.
 */
typealias SyncEntity = app.drafts.storage.UploadEntity
