/*
 * Platform Fragment that owns an InteractiveStateManager and carries its state across recreation.
 * onSaveInstanceState writes the manager's state ID and request records into a nested bundle, but
 * only when at least one record exists. onCreate reads that bundle back, replacing the new
 * manager's ID with the saved one and appending the saved records. The manager, the host activity
 * and a fragment stored under "wrappedFragment" are exposed through InteractiveStateHost.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;

import app.util2.StringHelpers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

@SuppressLint("NewApi")
public final class InteractiveStateFragment extends Fragment implements InteractiveStateHost {

    /**
     * A new manager is built for each fragment instance, so after recreation its ID and records
     * come only from what onCreate restores.
     */
    public InteractiveStateManager interactiveState = new InteractiveStateManager(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InteractiveStateManager interactiveState = this.interactiveState;
        Objects.requireNonNull(interactiveState);
        // On a first creation there is no saved state, so the manager keeps the ID and records it
        // was built with.
        if (savedInstanceState != null) {
            Bundle stateBundle = savedInstanceState.getBundle(InteractiveStateManager.BUNDLE_KEY);
            if (stateBundle != null) {
                String tag = InteractiveStateManager.TAG;
                String logTag = LogUtil.LOG_TAG;
                Log.d(tag, "Restoring interactive state from saved instance state");
                String stateId = stateBundle.getString("interactiveStateId");
                // Without a saved ID, the records are still restored below under the manager's
                // current ID.
                if (stateId == null) {
                    Log.w(tag, "Restoring interactive state from instance state but no state ID found");
                } else {
                    Log.d(tag,
                            StringHelpers.newBuilder("Reassigning interactive state ").append(interactiveState.stateId)
                            .append(" to ").append(stateId).toString());
                    // UUID.fromString throws IllegalArgumentException on a malformed ID, which
                    // would fail onCreate.
                    interactiveState.stateId = UUID.fromString(stateId);
                }
                ArrayList requestRecords = stateBundle.getParcelableArrayList("requestRecords");
                if (requestRecords != null) {
                    // addAll appends, so restored records join any already in the list rather than
                    // replacing them.
                    interactiveState.requestRecords.addAll(requestRecords);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        InteractiveStateManager interactiveState = this.interactiveState;
        // An empty record list writes nothing, so a later onCreate finds no bundle and the state
        // ID is not carried over.
        if (interactiveState.requestRecords.size() > 0) {
            Bundle stateBundle = new Bundle();
            stateBundle.putString("interactiveStateId", interactiveState.stateId.toString());
            // A copy of the records is stored, so later changes to the manager's list do not alter
            // the saved bundle.
            stateBundle.putParcelableArrayList("requestRecords", new ArrayList<>(interactiveState.requestRecords));
            outState.putBundle(InteractiveStateManager.BUNDLE_KEY, stateBundle);
            String tag = InteractiveStateManager.TAG;
            String message = StringHelpers.newBuilder("InteractiveState ").append(interactiveState.stateId)
                    .append(": writing to save instance state").toString();
            String logTag = LogUtil.LOG_TAG;
            Log.d(tag, message);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public InteractiveState getInteractiveState() {
        return this.interactiveState;
    }

    @Override
    public Object getHostActivity() {
        return getActivity();
    }

    @Override
    public Object restoreWrappedFragment(Bundle savedInstanceState) {
        // Returns the fragment that the fragment manager restores from the given bundle under
        // "wrappedFragment".
        return getFragmentManager().getFragment(savedInstanceState, "wrappedFragment");
    }
}
