package com.android.white

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone would (AppBase, then ActivityInterested), lets the main looper run,
 * prints the texts on screen and saves the screen as target/screen.png. Not a test: run it with
 * `mvn -B test -Dtest=AppLauncher` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val root = startApp().get().window.decorView
        root.shownTexts().filter { it.isNotBlank() }.forEach(::println)
        // createBitmap throws for zero width or height, so the decor view must have been laid out
        // by startApp's idle first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The system property screen overrides the output path.
        val file = File(System.getProperty("screen", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
