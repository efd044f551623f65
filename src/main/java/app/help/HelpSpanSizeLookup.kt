/*
 * Assigns grid spans to help rows: featured items take one span and every other row takes two, so
 * in a two-span grid featured cards pair up while other rows fill the width.
 */
package app.help

import androidx.recyclerview.widget.GridLayoutManager
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.menu.HelpEnum
import com.alsabex.selfcare.model.HelpSectionItems

class HelpSpanSizeLookup(val fragment: IntlHelpFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val helpAdapter = fragment.twHelpAdapter
        // Reads the fragment's adapter on every call, so the position must be valid for that
        // adapter's current items.
        return if ((helpAdapter.items[position] as HelpSectionItems).getId() == HelpEnum.FEATURED_ITEM.ordinal) 1 else 2
    }

}
