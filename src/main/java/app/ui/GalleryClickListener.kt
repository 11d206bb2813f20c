/*
 * On click, asks the activity's navigator to show the gallery.
 */
package app.ui

import android.view.View

class GalleryClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.navigator.showGallery()
    }
}
