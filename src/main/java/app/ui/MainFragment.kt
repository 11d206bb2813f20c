/*
 * Runs the home screen: once the view exists, onActivityCreated sets up the toolbar, the banner
 * slider and a trial check, then wires each home button to a listener that takes this fragment.
 * The listeners reach the host activity and view model through it, so they read the profile at
 * click time. The options menu offers settings and sharing of the app's store link, and back
 * finishes the activity.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import ui.home.core.BaseHomeFragment
import app.util.IntentHelper
import com.dralario.mycampaign.R
import com.crashlytics.android.Crashlytics
import com.ouattararomuald.slider.ImageSlider

class MainFragment : BaseHomeFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        setupButtons()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every menu selection, e.g. "Download <app name> <store url>", though only the
        // share item uses it.
        val appShareLine = "Download ${getString(R.string.app_name)} ${viewModel.appProfile.playStoreUrl}"

        when (item.itemId) {
            R.id.menu_settings -> {
                homeActivity.navigator.showSettings()
            }
            R.id.menu_share_app -> {
                IntentHelper.shareText(homeActivity, getString(R.string.share_app), appShareLine)
            }
        }
        // Both handled items still return whatever the base class returns.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ends the host activity on back from the home screen and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        homeActivity.finish()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupToolbar() {
        // Lets this fragment add main_menu through onCreateOptionsMenu.
        setHasOptionsMenu(true)
        homeActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        (requireView().findViewById<Toolbar>(R.id.toolbar)).title = homeActivity.getString(R.string.app_name)

        // These two run from here, so they happen on each onActivityCreated, after the toolbar is
        // set.
        setupBannerSlider()
        checkTrialCrash()
    }

    // Trial profiles force a crash of the app.
    private fun checkTrialCrash() {
        if (viewModel.appProfile.isTrail) {
            Crashlytics.getInstance().crash()
        }
    }

    private fun setupBannerSlider() {
        // With no banner URLs, the slider is left without an adapter.
        if (viewModel.bannerImageUrls.isNotEmpty()) {
            requireView().findViewById<ImageSlider>(R.id.img_slider).setAdapter(c.f.a.q(homeActivity, c.f.a.m(), viewModel.bannerImageUrls))
        }
    }

    private fun setupButtons() {
        // Each listener keeps this fragment, not a copy of the profile.
        requireView().findViewById<LinearLayout>(R.id.btn_manifesto).setOnClickListener(ManifestoClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_gallery).setOnClickListener(GalleryClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_news).setOnClickListener(NewsClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_links).setOnClickListener(LinksClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_donation).setOnClickListener(DonationClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_call_now).setOnClickListener(CallClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_question).setOnClickListener(EmailClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.btn_translate).setOnClickListener(TranslateClickListener(this))

    }
}
