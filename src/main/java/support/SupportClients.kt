/*
 * Two nested objects route help requests. Articles adds an article fragment over the content view;
 * LiveChat builds a launcher around the session store taken from Koin. zendeskSupport and
 * zendeskChat point at those same two objects.
 */
package support

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.support3.ChatLauncher
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import org.koin.java.KoinJavaComponent
import session2.SessionStore

/**
 * The help-center clients that actions reach: articles open in the app's article screen, live
 * chat through [ChatLauncher].
 */
object SupportClients {

    val zendeskSupport = Articles
    val zendeskChat = LiveChat

    object Articles {
        /** Shows help-center article [id] over the current screen. */
        fun showArticle(activity: FragmentActivity, id: Long) {
            val fragment = ArticleHtmlFragment().apply { arguments = bundleOf("article_id" to id) }
            // Added over the current content and put on the back stack, so back returns to the
            // screen beneath.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, "ArticleHtmlFragment")
                .addToBackStack("ArticleHtmlFragment")
                .commit()
        }
    }

    object LiveChat {
        /** Opens chat on [department]; without [accessToken] the session's token is used. */
        fun startChat(department: String?, accessToken: String?, context: Context) {
            // Fetched from Koin on every call rather than held.
            val session = KoinJavaComponent.get<SessionStore>(SessionStore::class.java)
            // The session's token is read only when accessToken is null.
            ChatLauncher(context, session).startChat(department, accessToken ?: session.accessToken, context)
        }
    }
}
