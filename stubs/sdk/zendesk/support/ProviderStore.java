// Plain stand-in for the hosted Zendesk Support SDK's provider store.
package zendesk.support;

public class ProviderStore {
    private final HelpCenterProvider helpCenterProvider = new HelpCenterProvider();

    public HelpCenterProvider helpCenterProvider() { return helpCenterProvider; }
}
