/*
 * Drives the app under Robolectric against one of two servers: an unreachable API address set
 * before each test, or a CandidateBackend started by startBackend on the files under
 * ../stubs/backend/data. launch() can save a profile JSON first, then builds Home and advances the
 * main looper until MainFragment is on top. The Home extensions tap views, read the HomeViewModel
 * profile and take started intents from the shadow. Modified profiles come from the bundled
 * sample_data.json through profile(). @After stops any backend and clears the API property so
 * tests stay independent.
 */
package com.dralario.mycampaign.ui.common

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.preference.ListPreference
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.net.AppPrefs
import app.ui.ArticleFragment
import app.ui.MainFragment
import app.ui.NewsFragment
import app.ui.NewsListFragment
import app.ui.SettingsFragment
import app.ui.SocialLinksFragment
import app.util.IntentHelper
import app.util.LocaleHelper
import backend.CandidateBackend
import c.e.a.j
import com.dralario.mycampaign.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.himangi.imagepreview.ImagePreviewActivity
import com.ouattararomuald.slider.ImageSlider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ui.home.core.HomeViewModel
import ui.home.gallery.GalleryFragment
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.Locale

/**
 * Each use of the app as a user does it: launch Home, let the splash finish, tap, then read what shows or
 * which intent was sent.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Null unless the test called startBackend, so stopBackend's ?. call skips tests that never
     * started one.
     */
    private var backend: HttpServer? = null

    @Before
    fun backendDown() {
        // An English default locale, so the expected English strings match whatever the machine's
        // locale is.
        Locale.setDefault(Locale.ENGLISH)
        // Port 1 on loopback, so the profile request fails and start-up falls back, as
        // start_withoutBackendLoadsTheSampleAndSaysSo expects.
        System.setProperty("app.apiUrl", "http://127.0.0.1:1/api/candidate?slug=CANDIDATE_SLUG&language=")
    }

    @After
    fun stopBackend() {
        backend?.stop(0)
        // Clearing the property keeps a backend URL from leaking into the next test; @Before then
        // sets the unreachable one again.
        System.clearProperty("app.apiUrl")
    }

    private fun startBackend() {
        backend = CandidateBackend.start(0, File("../stubs/backend/data"))
        System.setProperty("app.apiUrl", CandidateBackend.apiUrl(backend))
    }

    /** The bundled sample profile, changed by [change]. */
    private fun profile(change: JsonObject.() -> Unit): String {
        // Starts from the bundled sample, the same profile the app shows when the backend cannot
        // be reached.
        val root = JsonParser.parseString(IntentHelper.readAssetFile(app, "sample_data.json")).asJsonObject
        // Only the data object is passed to change. For example, add("photo_gallery", JsonArray())
        // replaces the gallery with an empty array.
        root.getAsJsonObject("data").change()
        return root.toString()
    }

    private fun launch(savedProfile: String? = null): ActivityController<Home> {
        // Saved before the activity is built, so start-up already sees this profile.
        savedProfile?.let { AppPrefs.saveProfile(app, it) }
        // setup() runs create, start, post-create, resume and visible. The splash then needs the
        // looper advanced before MainFragment replaces it.
        val controller = Robolectric.buildActivity(Home::class.java).setup()
        waitFor { controller.get().top() is MainFragment }
        return controller
    }

    private fun waitFor(condition: () -> Boolean) {
        // Each pass advances the main looper by 100 ms of simulated time and sleeps 10 ms of real
        // time so other threads can run; after 30 real seconds the test fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("The screen did not appear")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * fragments.last() throws on an empty list. Every caller uses it after setup has added the
     * splash.
     */
    private fun Home.top() = supportFragmentManager.fragments.last()

    private fun Home.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Advancing the looper after the click lets posted work, such as fragment changes, run
        // before the next check.
        idle()
    }

    private fun Home.profile() = ViewModelProviders.of(this).get(HomeViewModel::class.java).appProfile

    /**
     * Takes the oldest started intent not yet read. Each call sees the next one, and null comes
     * back once none remain.
     */
    private fun Home.nextIntent(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * The shared text sits on the intent inside EXTRA_INTENT; !! fails the test if either is
     * missing.
     */
    private fun Intent.sharedText() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun start_withoutBackendLoadsTheSampleAndSaysSo() {
        val home = launch().get()
        // The fallback is announced by a toast, and the profile shown is the bundled sample's.
        assertEquals("Internet Error! App loaded from local cache.", ShadowToast.getTextOfLatestToast())
        assertEquals("Alex", home.profile().candidateFirstName)
    }

    @Test
    fun start_fromBackendShowsAndSavesItsProfile() {
        startBackend()
        val home = launch().get()
        // A successful load shows no toast and saves the backend's profile JSON in AppPrefs.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("Backend", home.profile().candidateLastName)
        assertTrue(AppPrefs.loadProfile(app)!!.contains("\"Backend\""))
    }

    @Test
    fun start_leavesTheSplashOnTheMainThread() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val splash = home.top().requireView()
        val keyboard = home.getSystemService(InputMethodManager::class.java)
        // Focuses the splash and shows the keyboard, so leaving the splash has a keyboard to hide.
        // The handler records the thread of each visibility change.
        shadowOf(home).setCurrentFocus(splash)
        keyboard.showSoftInput(splash, 0)
        val threads = Collections.synchronizedList(mutableListOf<Thread>())
        shadowOf(keyboard).setSoftInputVisibilityHandler { threads.add(Thread.currentThread()) }
        waitFor { home.top() is MainFragment }
        // Exactly one visibility change, and it happened on the main looper's thread.
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun main_showsTitleBannersAndEightButtons() {
        val home = launch().get()
        val main = (home.top() as MainFragment).requireView()
        assertEquals("My Campaign", main.findViewById<Toolbar>(R.id.toolbar).title)
        // The sample profile has one banner image.
        assertEquals(1, main.findViewById<ImageSlider>(R.id.img_slider).adapter!!.count)
        val buttons = listOf(R.id.btn_manifesto, R.id.btn_gallery, R.id.btn_news, R.id.btn_links,
            R.id.btn_donation, R.id.btn_call_now, R.id.btn_question, R.id.btn_translate)
        // Only the presence of a click listener is checked here; what each button does is tested
        // separately.
        buttons.forEach { assertTrue(main.findViewById<View>(it).hasOnClickListeners()) }
    }

    @Test
    fun main_withoutBannersSetsNoSliderAdapter() {
        // An empty banner list must leave the slider without any adapter, not with an empty one.
        val home = launch(profile { add("banner_images_url", JsonArray()) }).get()
        assertNull(home.findViewById<ImageSlider>(R.id.img_slider).adapter)
    }

    @Test
    fun manifesto_showsTappableHtmlAndUpGoesBack() {
        val home = launch().get()
        home.tap(R.id.btn_manifesto)
        val text = (home.top() as ArticleFragment).requireView().findViewById<TextView>(R.id.txt_content)
        assertTrue(text.text.startsWith("Our manifesto"))
        // The HTML keeps one link as a URLSpan, and LinkMovementMethod makes it respond to taps.
        assertEquals(1, (text.text as Spanned).getSpans(0, text.length(), URLSpan::class.java).size)
        assertTrue(text.movementMethod is LinkMovementMethod)
        // Up in the toolbar returns to the main screen without finishing the activity.
        shadowOf(home).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(home.top() is MainFragment)
        assertFalse(home.isFinishing)
    }

    @Test
    fun gallery_tapOpensThePreviewAtThatPhoto() {
        val home = launch().get()
        home.tap(R.id.btn_gallery)
        val grid = (home.top() as GalleryFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A two-column grid. Tapping position 1 must start the preview with 1 in the ib extra.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = home.nextIntent()!!
        assertEquals(1, intent.getIntExtra(ImagePreviewActivity.ib, -1))
        // Building the preview from that intent checks that its pager opens on the same page, and
        // that the list in the hb extra carries the photo descriptions.
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val pager = preview.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        assertEquals(1, pager.currentItem)
        @Suppress("UNCHECKED_CAST")
        assertEquals("Campaign launch", (intent.getSerializableExtra(ImagePreviewActivity.hb) as List<j>)[1].description)
    }

    @Test
    fun gallery_emptyOpensNoPreview() {
        val home = launch(profile { add("photo_gallery", JsonArray()) }).get()
        home.tap(R.id.btn_gallery)
        (home.top() as GalleryFragment).openImagePreview(0)
        assertNull(home.nextIntent())
    }

    @Test
    fun news_itemOpensItsDetailWhoseShareSendsTitleAndText() {
        val home = launch().get()
        home.tap(R.id.btn_news)
        val list = (home.top() as NewsListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Position 1 holds the item titled First town hall in the sample data.
        val item = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("First town hall", item.findViewById<TextView>(R.id.txt_title).text.toString())
        item.performClick()
        idle()
        val detail = (home.top() as NewsFragment).requireView()
        assertEquals("First town hall", detail.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("Thank you for coming.", detail.findViewById<TextView>(R.id.txt_content).text.toString().trim())
        shadowOf(home).clickMenuItem(R.id.menu_share)
        // The shared text is the title, whitespace, then the content, with optional trailing
        // whitespace.
        assertTrue(home.nextIntent()!!.sharedText()!!.matches(Regex("First town hall\\s+Thank you for coming.\\s*")))
        // Back pops the detail and leaves the list on top.
        home.onBackPressed()
        assertTrue(home.top() is NewsListFragment)
    }

    @Test
    fun socialLinks_openEachLinkAndShowTheOtherLinks() {
        val home = launch().get()
        home.tap(R.id.btn_links)
        // Each button must send a VIEW intent to exactly its URL, paired here as in the sample
        // profile.
        val links = mapOf(R.id.btn_website to "https://example.com", R.id.btn_facebook to "https://facebook.com/example",
            R.id.btn_twitter to "https://twitter.com/example", R.id.btn_instagram to "https://instagram.com/example",
            R.id.btn_youtube to "https://youtube.com/example")
        for ((button, url) in links) {
            home.tap(button)
            val intent = home.nextIntent()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        val others = (home.top() as SocialLinksFragment).requireView().findViewById<TextView>(R.id.txt_others)
        // Links beyond the five buttons are listed as text; the sample has one, Volunteer.
        assertEquals("Volunteer", others.text.toString())
    }

    @Test
    fun blankLinkOrPhoneNumberSendsNothing() {
        // A link that is only a space and an empty phone number are both treated as missing, so
        // neither tap starts anything.
        val home = launch(profile { addProperty("facebook_url", " "); addProperty("candidate_public_phone_number", "") }).get()
        home.tap(R.id.btn_call_now)
        assertNull(home.nextIntent())
        home.tap(R.id.btn_links)
        home.tap(R.id.btn_facebook)
        assertNull(home.nextIntent())
    }

    @Test
    fun donation_opensTheLinkInACustomTab() {
        // As on a device without a Custom Tabs browser service to bind.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // Without that service, the donation tap still starts an intent to the donation link
        // carrying the session extra, from Home's lazily built CustomTabsHelper.
        val home = launch().get()
        home.tap(R.id.btn_donation)
        val intent = home.nextIntent()!!
        assertEquals("https://example.com/donate", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun callNow_dialsThePublicNumber() {
        val home = launch().get()
        home.tap(R.id.btn_call_now)
        val intent = home.nextIntent()!!
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:+15550100", intent.dataString)
    }

    @Test
    fun askQuestion_emailsTheContactAddress() {
        val home = launch().get()
        home.tap(R.id.btn_question)
        val intent = home.nextIntent()!!
        // The data is a bare mailto:, and the recipient comes from EXTRA_EMAIL.
        assertEquals("mailto:", intent.dataString)
        assertEquals(listOf("contact@example.com"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun shareApp_sendsDownloadLine() {
        val home = launch().get()
        shadowOf(home).clickMenuItem(R.id.menu_share_app)
        // The shared text is the download line followed by the store URL carrying the app id.
        assertEquals("Download My Campaign https://play.google.com/store/apps/details?id=com.dralario.mycampaign",
            home.nextIntent()!!.sharedText())
    }

    @Test
    fun translate_choosingALanguageReloadsTheProfileInIt() {
        startBackend()
        val controller = launch()
        controller.get().tap(R.id.btn_translate)
        val settings = controller.get().top() as SettingsFragment
        val languages = settings.findPreference<ListPreference>(app.getString(R.string.pref_lang_key))!!
        // The language preference offers these three values in this order.
        assertEquals(listOf("en", "fr", "es"), languages.entryValues.map { it.toString() })
        // Setting the value reloads the profile in French. waitFor needs both MainFragment on top
        // and the profile's language equal to fr.
        languages.value = "fr"
        waitFor { controller.get().top() is MainFragment && controller.get().profile().language == "fr" }
        // LocaleHelper must also report the new language, and the manifesto then shows the French
        // text.
        assertEquals("fr", LocaleHelper.getCurrentLanguage(app))
        controller.get().tap(R.id.btn_manifesto)
        val text = (controller.get().top() as ArticleFragment).requireView().findViewById<TextView>(R.id.txt_content)
        assertTrue(text.text.startsWith("Manifeste"))
    }

    @Test
    fun trialProfileCrashesTheApp() {
        // A profile with is_trial set makes start-up throw out of launch with this message.
        val crash = assertThrows(RuntimeException::class.java) { launch(profile { addProperty("is_trial", true) }) }
        assertEquals("This is a crash", crash.message)
    }

    @Test
    fun backOnMainClosesTheApp() {
        val home = launch().get()
        // Back on the main screen finishes Home.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
