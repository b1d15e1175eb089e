/*
 * Loader that waits in the background for a set of n clients to report back, or for a timeout. s
 * passes this object to each client's a method, and t() is the callback that releases one
 * semaphore permit. loadInBackground runs s and always yields null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.gms.common.api.internal.av;
import com.google.android.gms.common.api.n;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class d extends AsyncTaskLoader implements av {
    private Semaphore permits = new Semaphore(0);
    private Set clients;

    public d(Context context, Set set) {
        super(context);
        this.clients = set;
    }

    @Override
    public void t() {
        this.permits.release();
    }

    public Void s() {
        // Counts the clients that accepted this listener, then waits up to 5 seconds for each to call back.
        int i = 0;
        Iterator it = this.clients.iterator();
        while (it.hasNext()) {
            i = ((n) it.next()).a(this) ? i + 1 : i;
        }
        try {
            // The boolean from tryAcquire is ignored, so the load completes either way. For
            // example, if three clients accept but only two call t, it returns after five seconds.
            this.permits.tryAcquire(i, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag that the catch cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public Object loadInBackground() {
        return s();
    }

    @Override
    protected void onStartLoading() {
        // Clears permits left from an earlier run so that stale t() calls cannot satisfy this
        // wait.
        this.permits.drainPermits();
        forceLoad();
    }
}
