/*
 * Receives the fetched article without using it: the progress dialog is dismissed before onSuccess
 * runs, and a null onSuccess just skips that step.
 */
package app.support3

import android.app.ProgressDialog
import android.content.Context
import java.util.function.Consumer
import zendesk.support.Article

/**
 * Success half of HelpCenterHelper.openArticle: closes the loading dialog once the article has
 * arrived and runs the caller's success callback.
 */
class OpenArticleConsumer(private val onSuccess: Runnable?, private val progressDialog: ProgressDialog, private val context: Context) : Consumer<Article> {
    override fun accept(article: Article) {
        progressDialog.dismiss()
        onSuccess?.run()
    }
}
