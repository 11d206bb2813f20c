/*
 * Opens each home screen by adding a new fragment instance to the Home activity's full-screen
 * container, after first calling the activity's prepareForNavigation. Every screen except the
 * splash is pushed on the back stack under its tag, so Back pops it and shows the screen below
 * again. The splash is added with no tag and no back-stack entry.
 */
package ui.home.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.ArticleFragment
import app.ui.MainFragment
import app.ui.NewsFragment
import app.ui.NewsListFragment
import app.ui.SettingsFragment
import app.ui.SocialLinksFragment
import app.ui.SplashFragment
import ui.home.gallery.GalleryFragment
import com.dralario.mycampaign.R
import com.dralario.mycampaign.ui.common.Home

class HomeNavigator(private val activity: Home, private val fragmentManager: FragmentManager) : Navigator {

    override fun showNewsDetails() {
        showFragment(NewsFragment(), "newsDetailsFragment")
    }

    override fun showNewsList() {
        showFragment(NewsListFragment(), "newsDetailsFragment")
    }

    override fun showSplash() {
        showFragment(SplashFragment(), "splashFragment", false)
    }

    override fun showMain() {
        showFragment(MainFragment(), "mainFragment")
    }

    override fun showGallery() {
        showFragment(GalleryFragment(), "galleryFragment")
    }

    override fun showSettings() {
        showFragment(SettingsFragment(), "settingsFragment")
    }

    override fun showManifesto() {
        showFragment(ArticleFragment(), "manifestoFragment")
    }

    override fun showLinks() {
        showFragment(SocialLinksFragment(), "linksFragment")
    }

    /**
     * Each screen is added rather than replaced, so earlier screens stay attached underneath it.
     * commitAllowingStateLoss lets a navigation requested after the activity has saved its state
     * go through without throwing, though that change can be lost on restore.
     */
    private fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean = true) {
        activity.prepareForNavigation()

        if (addToBackStack) {
            fragmentManager.beginTransaction().apply {
                addToBackStack(tag)
                add(R.id.home_full_screen_container, fragment, tag)
                commitAllowingStateLoss()
            }
        } else {
            fragmentManager.beginTransaction().apply {
                add(R.id.home_full_screen_container, fragment)
                commitAllowingStateLoss()
            }
        }
    }


}
