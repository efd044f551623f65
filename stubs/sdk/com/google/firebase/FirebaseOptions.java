// Plain stand-in for the hosted Firebase core SDK's options: plain values read from string resources when present.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String applicationId;
    private final String gcmSenderId;

    private FirebaseOptions(String applicationId, String gcmSenderId) {
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }

    public static FirebaseOptions fromResource(Context context) {
        // A missing resource leaves a null field; Firebase returns no options without
        // google_app_id.
        return new FirebaseOptions(string(context, "google_app_id"), string(context, "gcm_defaultSenderId"));
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public String getApplicationId() { return applicationId; }

    public String getGcmSenderId() { return gcmSenderId; }

    public static final class Builder {
        private String applicationId;
        private String gcmSenderId;

        public Builder() {}

        public Builder(FirebaseOptions options) {
            applicationId = options.applicationId;
            gcmSenderId = options.gcmSenderId;
        }

        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }

        public Builder setGcmSenderId(String gcmSenderId) { this.gcmSenderId = gcmSenderId; return this; }

        /**
         * Builds with no application id, which Firebase refuses.
         */
        public FirebaseOptions build() { return new FirebaseOptions(applicationId, gcmSenderId); }
    }
}
