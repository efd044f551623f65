/*
 * Carries two untyped objects and a kind code, and when run casts them to the types that kind
 * requires, then delivers the second object to the first. Objects that don't match the kind throw
 * ClassCastException at run time, not at construction.
 */
package app.strictmode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import navigation.NavigationHandler;
import navigation.NavigationRequest;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 selects the strict-mode branch; every other value, negatives included, selects the
     * navigation branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public DispatchRunnable(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        // kind 0 reports a strict-mode violation to the policy's listener,
        // any other kind hands a navigation request to its handler
        switch (this.kind) {
            case 0:
                FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2) this.primary;
                Violation violation = (Violation) this.secondary;
                policy.b.a(violation);
                return;
            default:
                ((NavigationHandler) this.primary).handle((NavigationRequest) this.secondary);
                return;
        }
    }
}
