/*
 * Tracks which two adjacent pages a scroll lies between. It passes that pair and the fractional
 * offset to subclasses and deactivates pages that drop out of the pair.
 */
package app.widget3

/**
 * Helper class for tracking and [scrolling][onPageScrolled] pages.
 */
abstract class PageScrollTracker {

    var lastPage = -1
    var nextPage = -1

    abstract fun getCount(): Int

    abstract fun applyOffset(left: Int, right: Int, pos: Float)

    abstract fun deactivatePage(position: Int)

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var pos = position + positionOffset
        val last = (getCount() - 1).toFloat()

        if (pos == last) {
            // At the exact last page, for example a count of 4 and pos 3.0, the nudge to 2.9999
            // gives left 2 and right 3, so the pair stays in range instead of right becoming 4.
            pos -= 0.0001f
        }

        val left = pos.toInt()
        val right = left + 1

        if (right > last || left < 0) {
            return
        }

        applyOffset(left, right, pos % 1)

        if (lastPage != -1) {
            if (left > lastPage) {
                for (i in lastPage until left) {
                    deactivatePage(i)
                }
            }
            if (right < nextPage) {
                deactivatePage(nextPage)

                for (i in (right + 1)..nextPage) {
                    deactivatePage(i)
                }
            }
        }

        lastPage = left
        nextPage = right
    }
}
