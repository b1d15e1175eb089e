// Stand-in for Google Play services' sign-in screen (a sign-in service is not rebuilt here): it
// starts the sign-in loader, whose callbacks close it with the result held in p and q.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SignInHubActivity extends FragmentActivity {
    int p;
    Intent q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportLoaderManager().initLoader(0, null, new b(this));
    }
}
