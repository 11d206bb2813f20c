/*
 * Loads the campaign profile JSON and keeps the parsed result for the home screens, which share
 * one instance through the activity. loadProfile tries the network when one is available, then the
 * saved copy, then a bundled asset. It records in fromNetwork whether the network supplied the
 * data, and parses with a Gson that uses a custom String adapter. appProfile is lateinit, so
 * loadProfile must run before any screen reads it.
 */
package ui.home.core

import androidx.lifecycle.ViewModel
import app.net.CandidateApi
import app.net.AppPrefs
import app.util.GsonStringAdapter
import app.util.IntentHelper
import app.util.LocaleHelper
import com.dralario.mycampaign.MyCampaignApplication
import com.dralario.mycampaign.data.model.AppProfile
import com.dralario.mycampaign.data.model.AppProfileResponse
import com.dralario.mycampaign.data.model.News
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class HomeViewModel : ViewModel() {

    lateinit var appProfile: AppProfile

    val context = MyCampaignApplication.instance().applicationContext

    var profileSource = ""

    var bannerImageUrls: List<String> = mutableListOf()

    var latestNews = News()

    var fromNetwork = true

    fun loadProfile() {

        var profileJson = ""

        // When the fetch returns blank, the fallback below sets fromNetwork to false, so a failed
        // request is never reported as network data.
        if (AppPrefs.isNetworkAvailable(context)) {
            profileJson = fetchProfile()
            fromNetwork = true
        }

        // Fall back to the saved profile, then to the bundled sample data
        if (profileJson.isBlank()) {
            profileJson = AppPrefs.loadProfile(context) ?: ""
            if (profileJson.isBlank()) {
                profileJson = readSampleProfile()
            }
            fromNetwork = false
        }

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            String::class.java,
            GsonStringAdapter()
        )

        val gson = gsonBuilder.create()

        val profileResponse =
            gson.fromJson(profileJson, AppProfileResponse::class.java)
        // appProfile is replaced on every call, and bannerImageUrls is rebuilt as a list of only
        // the URLs, in the profile's order.
        appProfile = profileResponse.appProfile
        bannerImageUrls = appProfile.bannerImageUrls.map { data -> data.url }.toList()
    }

    private fun readSampleProfile(): String {
        return IntentHelper.readAssetFile(context, "sample_data.json")
    }

    /**
     * Returns an empty string on any failure, whether a non-success status, a reply without a
     * "data" object or an exception. loadProfile takes the empty string as its cue to fall back.
     */
    private fun fetchProfile(): String {
        try {
            val currentLanguage = LocaleHelper.getCurrentLanguage(context)

            val response = CandidateApi.fetchCandidate(currentLanguage)

            if (response.isSuccessful) {
                val data = response.body()!!.string()

                // Cached only on success, so a failed request keeps the previously saved profile.
                // A reply without the profile, such as an error reply, counts as failed.
                if (JsonParser.parseString(data).asJsonObject.get("data")?.isJsonObject != true) return ""
                AppPrefs.saveProfile(context, data)

                return data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

}
