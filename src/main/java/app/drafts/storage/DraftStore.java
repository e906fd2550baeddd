package app.drafts.storage;

import android.content.Context;

/**
 * The migration task's listener: holds the context whose old draft database file is deleted once
 * the drafts have been copied.
 */
public class DraftStore implements DraftMigration.DraftMigrationListener {
    public final Context context;

    public DraftStore(Context context) {
        this.context = context;
    }
}
