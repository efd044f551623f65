// Plain stand-in for the hosted reCAPTCHA client: the service is off here, so every call fails with
// the "reCAPTCHA feature is disabled" status (36004).
package com.google.android.gms.recaptcha;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaClient {
    private static <T> Task<T> disabled() {
        return Tasks.forException(new ApiException(new Status(36004, "reCAPTCHA is not available")));
    }

    /**
     * The site key is ignored; the real client registers it and returns a handle.
     */
    public Task<RecaptchaHandle> init(String siteKey) { return disabled(); }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) { return disabled(); }

    public Task<Boolean> close(RecaptchaHandle handle) { return Tasks.forResult(true); }
}
