/*
 * Stand-in for the device's OAID (advertising id) service, which no device here has: the request
 * fails, reported from a worker thread as such a service would.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;

public class OaidHelper {
    public interface Callback {
        void onSuccess(@NonNull String oaid);

        void onFailure(@NonNull String errMsg);
    }

    public final Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public void requestOaid(Context context) {
        new Thread(() -> callback.onFailure("no OAID service on this device")).start();
    }
}
