/*
 * Runnable whose classId picks the task: id 0 calls a stored Kotlin Function0, and any other id
 * shows an article screen's contact button with an animation. target is cast to the type the id
 * expects only when run is called, so a mismatch shows up then.
 */
package app.listeners3;

import android.widget.TextView;

import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import views2.ViewAnimations;

public final class DeferredRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0: {
                Function0 function = (Function0) this.target;
                // Throws if no function was stored; otherwise it runs whatever the function does.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;
            }
            default: {
                ArticleHtmlFragment articleHtmlFragment = (ArticleHtmlFragment) this.target;
                int ignored = ArticleHtmlFragment.initMarker;
                Intrinsics.checkNotNullParameter(articleHtmlFragment, "this$0");
                TextView contactButton = articleHtmlFragment.contactButton;
                if (contactButton == null) {
                    // Reached when the button field was never set, for example when this runs
                    // before the view is bound; Intrinsics.throwUninitializedPropertyAccessException is called and a null throw follows.
                    Intrinsics.throwUninitializedPropertyAccessException("contactButton");
                    throw null;
                }
                // Passing true asks for the button to become visible, with the change animated.
                ViewAnimations.setVisibilityAnimated(contactButton, true);
                return;
            }
        }
    }
}
