/*
 * Extension on the articles client that adds a sections fragment over the activity's content view,
 * keyed by the category id.
 */
package support

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alsabex.selfcare.v2.faq.view.SectionsFragment

/**
 * Shows the sections of help-center category [id] over the current screen, the way
 * [SupportClients.Articles.showArticle] shows an article.
 */
fun SupportClients.Articles.showCategory(activity: FragmentActivity, id: Long) {
    val fragment = SectionsFragment().apply { arguments = bundleOf("category_id" to id) }
    // Added rather than replaced and put on the back stack, so back removes it and shows the
    // screen below.
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, "SectionsFragment")
        .addToBackStack("SectionsFragment")
        .commit()
}
