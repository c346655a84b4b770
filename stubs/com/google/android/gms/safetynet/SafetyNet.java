// Stand-in for the SafetyNet reCAPTCHA client (a sign-in-like service, not rebuilt): the
// challenge is taken as passed and answered with a fresh token, which the site-verify stand-in
// of stubs/server checks.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
