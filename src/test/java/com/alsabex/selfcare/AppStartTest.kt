/*
 * Starts the real application class with its full dependency graph and forces every singleton to
 * be created, so a broken definition fails here. It then builds the launcher activity and checks
 * that its logo is visible. The show step prints every visible text of a view tree in order and
 * renders the tree into a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.alsabex.selfcare

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.selfcare.v2.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Kind
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import pk.com.onic.R
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start as the manifest joins it: AmApplication with all its Koin modules, then the launcher
 * (SplashActivity), against the stand-in server (TestAmApplication points the server settings at it). It is also the README's start command: it prints the texts on
 * the screen and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartsWithItsModulesAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() is AmApplication)
        val koin = GlobalContext.get()
        // Each registered singleton definition is fetched by its primary type and qualifier.
        // Fetching creates it if needed, so a failing constructor or a missing dependency throws.
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.filter { it.kind == Kind.Singleton }
            .forEach { koin.get<Any>(it.primaryType, it.qualifier) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imgLogo).visibility)
        show("splash", splash.window.decorView)
    }

    private fun show(name: String, root: View) {
        // Idles the main looper first, so pending layout and posted work settle before texts are
        // read and the tree is drawn.
        ShadowLooper.idleMainLooper()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("[$name] " + texts.joinToString(" | "))
        // maxOf(…, 1) keeps each side at least 1 pixel, because createBitmap rejects a zero width
        // or height, as a view has before layout.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target", "start-$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
