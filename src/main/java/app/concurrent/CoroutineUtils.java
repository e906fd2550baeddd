package app.concurrent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutines from Java the way Kotlin's {@code scope.launch(context, start) { ... }} does
 * with default arguments: bit 1 of the mask means "no context given" (the scope's own), bit 2 "no
 * start given" (started at once).
 */
public class CoroutineUtils {

    protected CoroutineUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int defaultsMask, Object unused) {
        if ((defaultsMask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Kotlin's {@code runBlocking(context) { ... }} with default arguments: bit 1 of the mask means
     * "no context given" (an empty one); blocks the calling thread until the block's result is in.
     */
    public static Object runBlocking(CoroutineContext context,
                                     Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block,
                                     int defaultsMask, Object unused) {
        if ((defaultsMask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
