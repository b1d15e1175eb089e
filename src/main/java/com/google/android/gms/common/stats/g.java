package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class g {
    private final long a;
    private final int b;
    private final SimpleArrayMap c;

    public g() {
        // Defaults are a 60000 ms age limit and room for 10 keys.
        this.a = 60000;
        this.b = 10;
        this.c = new SimpleArrayMap(10);
    }

    public g(int size, long timeoutMs) {
        this.a = timeoutMs;
        this.b = size;
        this.c = new SimpleArrayMap();
    }

    /**
     * Drops every entry recorded more than amount ms before boundary. It walks backwards so that
     * removeAt does not shift indices that are still unvisited.
     */
    private void a(long amount, long boundary) {
        for (int i = this.c.size() - 1; i >= 0; i--) {
            if (boundary - ((Long) this.c.valueAt(i)).longValue() > amount) {
                this.c.removeAt(i);
            }
        }
    }

    /**
     * Stores the current time under key and returns the previous time, or null if the key was new.
     */
    public Long a(String key) {
        Long l;
        long now = SystemClock.elapsedRealtime();
        long limit = this.a;
        synchronized (this) {
            // While full, evict old entries with an age threshold that halves on every pass.
            while (this.c.size() >= this.b) {
                a(limit, now);
                // Halving lets each pass evict younger entries. For example, a 60000 ms limit
                // becomes 30000 ms and then 15000 ms until space frees up. The loop stops only
                // once size falls below b.
                limit /= 2;
                Log.w("ConnectionTracker", "The max capacity " + this.b + " is not enough. Current durationThreshold is: " + limit);
            }
            l = (Long) this.c.put(key, Long.valueOf(now));
        }
        return l;
    }

    public boolean b(String key) {
        boolean z;
        synchronized (this) {
            if (this.c.remove(key) != null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
