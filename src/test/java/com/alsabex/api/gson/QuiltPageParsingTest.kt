/*
 * Parses a page through the app's own Gson from Koin, whose adapters pick a section or tile class
 * by its type label. The page holds one unknown section and a list section with one known text
 * tile and one unknown tile. Only the list section and its text tile survive, with their fields
 * read.
 */
package com.alsabex.api.gson

import addon.sections.StubSectionO
import app.cards.TitleSubtitleCard
import com.alsabex.quilt.repo.model.QuiltResponseV2
import com.alsabex.selfcare.TestAmApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Gson reads a quilt page by each section's and tile's type label; a label this app does not know is left out, not the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class QuiltPageParsingTest {

    @Test
    fun unknownSectionAndTileTypesAreLeftOutOfThePage() {
        val gson = KoinJavaComponent.get<Gson>(Gson::class.java)
        val page = gson.fromJson("""{"code":0,"widgets":[
            {"type":"hologram-carousel","components":[]},
            {"type":"list","header":{"title":"Plan"},"components":[
                {"type":"tile-text","data":{"title":"Balance","subtitle":"Rs 350.00"}},
                {"type":"tile-teleport","data":{}}]}]}""", QuiltResponseV2::class.java)

        val section = page.widgets.single() as StubSectionO
        assertEquals("Plan", section.header?.title)
        // single() also proves that the tile-teleport entry was dropped rather than kept as an
        // empty tile.
        val tile = section.components!!.single()
        assertTrue(tile is TitleSubtitleCard)
        assertEquals("Rs 350.00", (tile as TitleSubtitleCard).data?.subtitle)
    }
}
