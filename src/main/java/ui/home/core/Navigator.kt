/*
 * Screens the home activity can open, implemented by HomeNavigator.
 */
package ui.home.core

interface Navigator {

    fun showNewsDetails()

    fun showNewsList()

    fun showSplash()

    fun showMain()

    fun showGallery()

    fun showSettings()

    fun showManifesto()

    fun showLinks()
}
