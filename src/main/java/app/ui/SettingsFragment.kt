/*
 * Shows the settings preferences from XML and listens for shared preference changes from onResume
 * until onDestroy. Changing the language applies the new locale and rebuilds the host activity.
 * onViewCreated fills homeActivity and viewModel, so the other handlers depend on it running
 * first. It also sets up the toolbar, and its up arrow pops the back stack.
 */
package app.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.config.ResourceIds
import ui.home.core.HomeViewModel
import app.util.LocaleHelper
import com.dralario.mycampaign.R
import com.dralario.mycampaign.ui.common.Home

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    lateinit var viewModel: HomeViewModel
    lateinit var homeActivity: Home

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings_preference)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Only the language key triggers work. The value is read again from the default
        // preferences, falling back to "en" when it is missing.
        if (key == (getString(R.string.pref_lang_key))) {
           val langCode = PreferenceManager.getDefaultSharedPreferences(homeActivity).getString(getString(R.string.pref_lang_key),"en")

           LocaleHelper.setLocale(homeActivity, langCode)
           // The settings entry is popped before recreate, which rebuilds the activity so its
           // resources load under the new locale.
           homeActivity.popBackStack()
           homeActivity.recreate()
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(preferenceScreen) { sharedPreferences.unregisterOnSharedPreferenceChangeListener(this@SettingsFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        with(preferenceScreen) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this@SettingsFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws ClassCastException if the host activity is not a Home.
        homeActivity = activity as Home
        // The view model is scoped to the activity, so other fragments of the same activity get
        // the same instance.
        viewModel = ViewModelProviders.of(homeActivity).get(HomeViewModel::class.java)
        with(homeActivity) {
            setTitle(getString(R.string.settings))
            findViewById<Toolbar>(ResourceIds.toolbar).title = getString(R.string.settings)
            setSupportActionBar(this@SettingsFragment.view?.findViewById(ResourceIds.toolbar))
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }
        setHasOptionsMenu(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow. The superclass result is returned for every item,
        // including this one.
        if (item.itemId == android.R.id.home) {
            homeActivity.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }
}
