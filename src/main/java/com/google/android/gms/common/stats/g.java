package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class g {
    private final long maxAgeMs;
    private final int capacity;
    private final SimpleArrayMap times;

    public g() {
        // Defaults are a 60000 ms age limit and room for 10 keys.
        this.maxAgeMs = 60000;
        this.capacity = 10;
        this.times = new SimpleArrayMap(10);
    }

    public g(int size, long timeoutMs) {
        this.maxAgeMs = timeoutMs;
        this.capacity = size;
        this.times = new SimpleArrayMap();
    }

    /**
     * Drops every entry recorded more than amount ms before boundary. It walks backwards so that
     * removeAt does not shift indices that are still unvisited.
     */
    private void a(long amount, long boundary) {
        for (int i = this.times.size() - 1; i >= 0; i--) {
            if (boundary - ((Long) this.times.valueAt(i)).longValue() > amount) {
                this.times.removeAt(i);
            }
        }
    }

    /**
     * Stores the current time under key and returns the previous time, or null if the key was new.
     */
    public Long a(String key) {
        Long l;
        long now = SystemClock.elapsedRealtime();
        long limit = this.maxAgeMs;
        synchronized (this) {
            // While full, evict old entries with an age threshold that halves on every pass.
            while (this.times.size() >= this.capacity) {
                a(limit, now);
                // Halving lets each pass evict younger entries. For example, a 60000 ms limit
                // becomes 30000 ms and then 15000 ms until space frees up. The loop stops only
                // once size falls below capacity.
                limit /= 2;
                Log.w("ConnectionTracker", "The max capacity " + this.capacity + " is not enough. Current durationThreshold is: " + limit);
            }
            l = (Long) this.times.put(key, Long.valueOf(now));
        }
        return l;
    }

    public boolean b(String key) {
        synchronized (this) {
            return this.times.remove(key) != null;
        }
    }
}
