/*
 * Fetches the candidate with a blocking GET, appending the locale straight after "language=", so
 * "fr" ends the URL with "language=fr".
 */
package app.net

import app.config.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object CandidateApi {
    fun fetchCandidate(locale: String): Response {
        val request = Request.Builder()
                .url(AppConfig.apiUrl + locale)
                .get()
                .build()
        val client = OkHttpClient()
        return client.newCall(request).execute()
    }
}
