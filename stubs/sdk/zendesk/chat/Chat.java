// Plain stand-in for the hosted Zendesk Chat SDK: no chat service here; it only holds its providers.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;
    private String accountKey;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
        if (providers == null) providers = new Providers();
    }

    /** Null until init, as in the SDK. */
    public Providers providers() { return providers; }
}
