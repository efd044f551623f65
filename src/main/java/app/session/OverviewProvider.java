/*
 * Exposes getOverview as a raw RxJava Single, so callers must cast what it emits.
 */
package app.session;

import io.reactivex.Single;

public interface OverviewProvider {
    Single getOverview();
}
