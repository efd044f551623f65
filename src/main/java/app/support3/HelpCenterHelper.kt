/*
 * Loads help center articles through the Zendesk support SDK. Construction initialises the core
 * SDK first and then Support from it, so every fetch needs a constructed instance. getArticle2
 * sets an anonymous identity on each call and passes SDK results to a private callback, which
 * forwards them to the caller's hooks. openArticle shows a progress dialog and hands the dialog,
 * context and hooks to the two listener objects used for success and error.
 */
package app.support3

import android.app.ProgressDialog
import android.content.Context
import java.util.function.Consumer
import pk.com.onic.R
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import session2.AuthTokens
import session2.UserSession
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Article
import zendesk.support.ProviderStore
import zendesk.support.Support

/**
 * Helper for loading help center articles through the zendesk support SDK.
 */
class HelpCenterHelper(context: Context, authTokens: AuthTokens, val supportConfig: UserSession) {

    init {
        // Core initialisation runs first, and Support.init below takes the result of
        // Zendesk.INSTANCE.
        Zendesk.INSTANCE.init(context, authTokens.secret, authTokens.token, authTokens.provider)
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    fun updateIdentity() {
        val identity = AnonymousIdentity.Builder()
                .withEmailIdentifier(supportConfig.refreshToken)
                .withNameIdentifier(supportConfig.name)
                .build()
        Zendesk.INSTANCE.setIdentity(identity)
    }

    fun getArticle2(articleId: Long, onSuccess: Consumer<Article>, onError: Runnable?) {
        // A zero or negative id returns at once, after the error callback runs.
        if (articleId <= 0) {
            onError?.run()
            return
        }

        // Because the identity is rebuilt before every request, changes to the session's refresh
        // token or name apply to the next fetch.
        updateIdentity()

        // The provider store is non-null asserted, so a fetch throws if Support gives no provider.
        val zdProvider: ProviderStore = Support.INSTANCE.provider()!!
        zdProvider.helpCenterProvider().getArticle(articleId, ArticleCallback(onSuccess, onError))
    }

    private class ArticleCallback(private val consumer: Consumer<Article>, private val runnable: Runnable?) : ZendeskCallback<Article>() {
        // API responded successfully with the article
        override fun onSuccess(result: Article?) {
            // The success hook gets the article from the SDK response.
            consumer.accept(result as Article)
        }

        // API responded with an error
        override fun onError(error: ErrorResponse) {
            // An SDK error only runs the optional error hook, and the error details are dropped.
            runnable?.run()
        }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun openArticle(helpCenter: HelpCenterHelper, context: Context, articleId: Long, onSuccess: Runnable? = null, onError: Runnable? = null) {
            // The dialog is shown before the request starts and is passed to both callback
            // objects, together with the caller's hooks.
            val progressDialog = ProgressDialog(context)
            progressDialog.setMessage(context.getString(R.string.progress_loading))
            progressDialog.show()

            helpCenter.getArticle2(articleId, OpenArticleConsumer(onSuccess, progressDialog, context),
                    AutoRenewalLinkClickListener(onError, progressDialog, context))
        }
    }
}
