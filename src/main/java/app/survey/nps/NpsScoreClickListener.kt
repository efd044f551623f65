/*
 * One listener per score view; a click stores a 1-based score on the sheet and repaints the whole
 * row.
 */
package app.survey.nps

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.alsabex.selfcare.v2.survey.nps.NPSFirstBottomSheet

/**
 * Click on one NPS score: the sheet keeps the score (index + 1), and only the picked score view
 * shows its colour.
 */
class NpsScoreClickListener(
    private val scoreViews: List<TextView>,
    private val view: TextView,
    private val colors: List<Int>,
    private val index: Int,
    private val context: NPSFirstBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        context.selectedScore = index + 1
        // Identity check: only the clicked view gets colors[index] and all others turn
        // transparent, so colors needs an entry at index.
        scoreViews.forEach { scoreView ->
            scoreView.setBackgroundColor(if (scoreView === view) colors[index] else Color.TRANSPARENT)
        }
    }
}
