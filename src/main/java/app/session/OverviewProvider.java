package app.session;

import rx.Single;

/**
 * Supplies the account overview as an untyped Single.
 */
public interface OverviewProvider {
    Single getOverview();
}
