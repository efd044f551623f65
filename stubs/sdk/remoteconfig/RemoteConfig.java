// Plain stand-in for the hosted Firebase Remote Config SDK's config holder: the fetched and activated caches and its executor.
package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class RemoteConfig {
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigCacheClient activatedConfigsCache;
    public final Executor executor;

    public RemoteConfig(ConfigCacheClient fetchedConfigsCache, ConfigCacheClient activatedConfigsCache, Executor executor) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.activatedConfigsCache = activatedConfigsCache;
        this.executor = executor;
    }
}
