package com.dratatra.ssqd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.dratatra.ssqd.ui.activities.WelcomeActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend stand-in, then the app as its manifest does
 * (YiBaseApplication, then the launcher WelcomeActivity) on Robolectric, lets the splash run and
 * reports what the user sees: the texts of the top screen or dialog, and a PNG of it in target/.
 * It is no test: surefire runs it only when asked by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(2_000)
        // Only a showing dialog counts, since a dismissed one stays the latest dialog.
        val dialog = latestDialog()?.takeIf { it.isShowing }
        val view = dialog?.window?.decorView ?: welcome.window.decorView
        val png = File("target/start-screen.png")
        png.outputStream().use { snapshot(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: server ${server.baseUrl()}")
        println("START: top ${dialog?.javaClass?.simpleName ?: welcome.javaClass.simpleName}")
        println("START: texts ${texts(view).filter { it.isNotBlank() }}")
        println("START: picture ${png.absolutePath}")
    }

    private fun snapshot(view: View): Bitmap {
        // createBitmap rejects a zero width or height, so a view not yet laid out gives a 1×1
        // picture.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
