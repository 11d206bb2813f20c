package com.dralario.mycampaign.ui.common

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.tabs.CustomTabsHelper
import app.util.LocaleHelper
import com.dralario.mycampaign.R
import ui.home.core.BaseHomeFragment
import ui.home.core.HomeNavigator
import ui.home.core.HomeViewModel

/**
 * The one activity: each screen is a fragment added to home_full_screen_container, the splash
 * first.
 */
class Home : AppCompatActivity() {

    val navigator by lazy { HomeNavigator(this, supportFragmentManager) }

    // Made on the first donation tap, once the profile has been loaded.
    private val donationTabs = lazy {
        CustomTabsHelper(this, ViewModelProviders.of(this).get(HomeViewModel::class.java).appProfile.donationLink)
    }
    val donationNavigator by donationTabs

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) {
            navigator.showSplash()
        }
    }

    override fun onDestroy() {
        if (donationTabs.isInitialized()) {
            donationNavigator.finish()
        }
        super.onDestroy()
    }

    // The top screen may handle back itself, as the main and splash screens do.
    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull()
        if ((top as? BaseHomeFragment)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    fun prepareForNavigation() {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    // Callers may be on a background thread.
    fun showMessage(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }
}
