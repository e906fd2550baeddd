/*
 * Turns a service result into a Boolean task outcome by reading result.a as a Status.
 */
package app.location3;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzad;

import app.location3.internal.StatusCallbackBase;
import app.tasks.TaskSource;

public final class StatusResultCallback extends StatusCallbackBase {
    public final TaskSource taskSource;

    public StatusResultCallback(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(zzad result) throws RemoteException {
        Status status = result.a;
        // Three outcomes: a null Status fails the task with code 8, code 0 sets Boolean.TRUE, and
        // any other code, say 13, fails it with the exception ApiExceptionUtil builds from that
        // Status.
        if (status == null) {
            this.taskSource.setException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            this.taskSource.task.setResult(Boolean.TRUE);
        } else {
            this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
