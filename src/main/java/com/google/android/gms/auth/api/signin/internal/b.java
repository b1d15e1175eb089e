/*
 * Loader callbacks that start a d loader over the set returned by n.a(). When that loader
 * finishes, they set the SignInHubActivity's result from its p and q fields and close it. The
 * loader's Void result is ignored, and onLoaderReset does nothing.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.gms.common.api.n;

class b implements LoaderManager.LoaderCallbacks {
    final SignInHubActivity activity;

    b(SignInHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Each loader created here shares the activity and the current set from n.a().
        return new d(activity, n.a());
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void a(Loader loader, Void result) {
        // The result fields are read only when loading ends, so whatever p and q hold at that
        // moment is returned.
        activity.setResult(activity.p, activity.q);
        activity.finish();
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        a(loader, (Void) obj);
    }
}
