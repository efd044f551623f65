// Plain stand-in for the hosted Zendesk Support SDK: its help center answers from no server.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    /**
     * The Zendesk argument is ignored, so any call, even with null, makes isInitialized true; the
     * SDK builds its providers from it.
     */
    public void init(Zendesk zendesk) { providerStore = new ProviderStore(); }

    public boolean isInitialized() { return providerStore != null; }

    /** Null until init, as in the SDK. */
    public ProviderStore provider() { return providerStore; }
}
