/*
 * Checks where HomeViewModel.loadProfile takes the profile from when the network gives none. Each
 * test points the system property app.apiUrl at either a local CandidateBackend on a free port or
 * an address with no server, may store a profile through AppPrefs, and then loads. The tests then
 * check fromNetwork and the fields that were read. The property must be set before loaded() is
 * called, and the After method clears it again.
 */
package ui.home.core

import app.net.AppPrefs
import app.util.LocaleHelper
import backend.CandidateBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.util.Locale

/**
 * Where the profile comes from when the backend does not give it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * A getter, so each use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so a server URL or locale set by one test does not reach the next.
     */
    @After
    fun restore() {
        System.clearProperty("app.apiUrl")
        Locale.setDefault(Locale.ENGLISH)
    }

    /**
     * Tests read the results right after this call, so they rely on loadProfile having finished
     * when it returns.
     */
    private fun loaded() = HomeViewModel().apply { loadProfile() }

    @Test
    fun anErrorAnswerFallsBackToTheSavedProfile() {
        // Port 0 lets the system pick a free port, and apiUrl then reads back the one chosen.
        val backend = CandidateBackend.start(0, File("../stubs/backend/data"))
        try {
            System.setProperty("app.apiUrl", CandidateBackend.apiUrl(backend))
            // With the language set to de, the test expects the backend to answer with an error
            // rather than a profile.
            LocaleHelper.setLocale(app, "de")
            AppPrefs.saveProfile(app, """{"status":true,"data":{"candidate_first_name":"Saved"},"error":"","message":""}""")
            val viewModel = loaded()
            assertFalse(viewModel.fromNetwork)
            assertEquals("Saved", viewModel.appProfile.candidateFirstName)
        } finally {
            backend.stop(0)
        }
    }

    @Test
    fun aSuccessReplyWithoutTheProfileIsNeitherUsedNorSaved() {
        val data = Files.createTempDirectory("backend").toFile()
        File(data, "CANDIDATE_SLUG").mkdir()
        // The file exists, so the backend answers 200, but the reply has status false and no data.
        File(data, "CANDIDATE_SLUG/en.json").writeText("""{"status":false,"error":"closed","message":"Closed"}""")
        val backend = CandidateBackend.start(0, data)
        try {
            System.setProperty("app.apiUrl", CandidateBackend.apiUrl(backend))
            val saved = """{"status":true,"data":{"candidate_first_name":"Saved"},"error":"","message":""}"""
            AppPrefs.saveProfile(app, saved)
            val viewModel = loaded()
            assertFalse(viewModel.fromNetwork)
            assertEquals("Saved", viewModel.appProfile.candidateFirstName)
            // The stored text must be unchanged, byte for byte, which shows the failed reply was
            // not saved over it.
            assertEquals(saved, AppPrefs.loadProfile(app))
        } finally {
            backend.stop(0)
            data.deleteRecursively()
        }
    }

    @Test
    fun withNothingSavedTheSampleIsUsed() {
        System.setProperty("app.apiUrl", "http://127.0.0.1:1/api/candidate?slug=CANDIDATE_SLUG&language=")
        val viewModel = loaded()
        assertFalse(viewModel.fromNetwork)
        assertEquals("Alex", viewModel.appProfile.candidateFirstName)
        assertEquals(listOf("file:///android_asset/banner.png"), viewModel.bannerImageUrls)
    }

    @Test
    fun aNullStringReadsAsEmpty() {
        System.setProperty("app.apiUrl", "http://127.0.0.1:1/api/candidate?slug=CANDIDATE_SLUG&language=")
        // The saved profile has JSON nulls for top-level strings and for a news title, and desc is
        // left out entirely.
        AppPrefs.saveProfile(app, """{"status":true,"data":{"manifesto":null,"news":[{"title":null}]},"error":null,"message":null}""")
        val profile = loaded().appProfile
        assertEquals("", profile.manifesto)
        assertEquals("", profile.newsList[0].title)
        assertEquals("", profile.newsList[0].desc)
    }
}
