/*
 * Keeps the user's chosen language in default shared preferences and applies it to a Context.
 * setLocale saves the language, sets the JVM default locale and returns a Context carrying that
 * locale. On API 24 and up it builds a new configuration context; on older versions it updates the
 * existing resources in place. onAttach reapplies the saved language, falling back to the current
 * default locale's language.
 */
package app.util

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * The !! relies on the non-null default, which getString returns when the key is absent.
     */
    fun getPersistedLanguage(context: Context, defaultLanguage: String): String =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SELECTED_LANGUAGE, defaultLanguage)!!

    private fun persistLanguage(context: Context, language: String?) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString(SELECTED_LANGUAGE, language)
        }.apply()


    //the method is used to set the language at runtime
    fun setLocale(context: Context, language: String?): Context {
        persistLanguage(context, language)

        //updating the language for devices running Android Nougat and above
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language)
        } else updateResourcesLegacy(context, language)

    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String?): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // createConfigurationContext returns a separate Context, so callers must use the return
        // value rather than the one they passed in.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLegacy(context: Context, language: String?): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        // Layout direction, used for right-to-left languages, is available only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale)
        }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    fun onAttach(context: Context): Context {
        // Example: with nothing saved and a default locale of French, lang is "fr", which
        // setLocale then saves and applies.
        val lang = Locale.getDefault().language
        return setLocale(context, getPersistedLanguage(context, lang))
    }


    fun getCurrentLanguage(context: Context): String {
        val lang = Locale.getDefault().language
        return getPersistedLanguage(context, lang)
    }
}
