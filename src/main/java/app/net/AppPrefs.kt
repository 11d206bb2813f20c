/*
 * Keeps one profile string in the app's default shared preferences and checks whether the device
 * has an active network; loadProfile reads back what saveProfile last wrote under the same key.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager

object AppPrefs {
    private var profileKey = "APP_PROFILE"

    fun loadProfile(context: Context): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns an empty string, not null, when nothing has been saved yet.
        return preferences.getString(profileKey, "")
    }

    fun saveProfile(context: Context, profile: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(profileKey, profile).apply()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}
