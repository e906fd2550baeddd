package app.core.helper;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Holds a Handler that runs on its own HandlerThread
 */
@Deprecated
public class BackgroundHandler {

    public final Handler handler;

    /**
     * Starts a new thread that is never quit, so each instance keeps its thread alive.
     */
    public BackgroundHandler(String threadName) {
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

}
