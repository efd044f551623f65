// Plain stand-in for the hosted Zendesk Core SDK: keeps its settings and identity, talks to no server.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    /**
     * The context argument is ignored here, while the Core SDK's init uses it to set itself up.
     */
    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    /**
     * Where the hosted help center answers when the account URL the app passes is not a web address (the app's
     * value is hidden in this copy): a tester points it at the stand-in server, as at a service's console.
     */
    public static volatile String hostedServiceUrl;

    /** The help center's address: the account URL the app set, else the hosted service's. */
    public String getHelpCenterUrl() {
        return zendeskUrl != null && zendeskUrl.startsWith("http") ? zendeskUrl : hostedServiceUrl;
    }

    public boolean isInitialized() { return zendeskUrl != null; }

    public void setIdentity(Identity identity) { this.identity = identity; }

    public Identity getIdentity() { return identity; }
}
