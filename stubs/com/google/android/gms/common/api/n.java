// Stand-in for Google Play services' API client (a sign-in service is not rebuilt here): every
// client made is alive until it is collected, and it accepts a sign-in listener, which it answers
// at once since it has no sign-in of its own under way.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.av;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class n {
    private static final Set<n> ALIVE = Collections.newSetFromMap(new WeakHashMap<n, Boolean>());

    public n() {
        synchronized (ALIVE) {
            ALIVE.add(this);
        }
    }

    /** The clients alive now. */
    public static Set a() {
        synchronized (ALIVE) {
            return new HashSet<>(ALIVE);
        }
    }

    public boolean a(av listener) {
        listener.t();
        return true;
    }
}
