package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase App Indexing's user actions log (firebase-appindexing is served by no
 * registry here, and the log is Google's service): started actions are kept in this process until
 * they are ended.
 */
public class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        for (int i = started.size() - 1; i >= 0; i--) {
            Action a = started.get(i);
            if (a.type.equals(action.type) && a.url.equals(action.url)) {
                started.remove(i);
                break;
            }
        }
        return Tasks.forResult(null);
    }

}
