// Stand-in for Google Play services' sign-in listener (a sign-in service is not rebuilt here):
// an API client calls t() once its part of the sign-in has ended.
package com.google.android.gms.common.api.internal;

public interface av {
    void t();
}
