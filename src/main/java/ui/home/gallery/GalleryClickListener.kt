/*
 * Forwards a tapped gallery cell's index to the fragment's openImagePreview.
 */
package ui.home.gallery

class GalleryClickListener(private val fragment: GalleryFragment) :
    GalleryAdapter.ViewClickListener {
    override fun onItemClick(photoIndex: Int) {
        fragment.openImagePreview(photoIndex)
    }
}
