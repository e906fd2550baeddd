package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * Callback that receives an interactive request record together with its response URI.
 */
public abstract interface InteractiveRequestHandler {
	public abstract void handleRequest(final Context context, final InteractiveRequestRecord request, final Uri uri);
}
