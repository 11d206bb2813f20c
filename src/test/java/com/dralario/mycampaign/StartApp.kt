package com.dralario.mycampaign

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.MainFragment
import backend.CandidateBackend
import com.dralario.mycampaign.ui.common.Home
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: Robolectric hosts the app. Starts the backend stand-in on
 * this machine and points the app at it, launches Home through the manifest and its Application,
 * lets the splash finish and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = CandidateBackend.start(0, File("../stubs/backend/data"))
        System.setProperty("app.apiUrl", CandidateBackend.apiUrl(backend))
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (home.supportFragmentManager.fragments.last() !is MainFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        val main = (home.supportFragmentManager.fragments.last() as MainFragment).requireView()
        println("Backend stand-in: " + CandidateBackend.apiUrl(backend))
        ShadowToast.getTextOfLatestToast()?.let { println("Message: $it") }
        println("Toolbar: " + main.findViewById<Toolbar>(R.id.toolbar).title)
        val buttons = listOf(R.id.btn_manifesto, R.id.btn_gallery, R.id.btn_news, R.id.btn_links,
            R.id.btn_donation, R.id.btn_call_now, R.id.btn_question, R.id.btn_translate)
        println("Buttons: " + buttons.joinToString(" | ") { (main.findViewById<LinearLayout>(it).getChildAt(0) as TextView).text })
        backend.stop(0)
    }
}
