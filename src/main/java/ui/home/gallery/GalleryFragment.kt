/*
 * Gallery screen that shows the profile's photo gallery as a two-column grid, under a toolbar with
 * the gallery title and an up arrow. Once the activity exists, it builds the grid and adapter and
 * routes taps back to itself through GalleryClickListener. It then fills the adapter from the
 * shared view model's appProfile. A tap opens ImagePreviewActivity with every photo and the tapped
 * index.
 */
package ui.home.gallery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.home.core.BaseHomeFragment
import c.e.a.j
import com.dralario.mycampaign.R
import com.himangi.imagepreview.ImagePreviewActivity

class GalleryFragment : BaseHomeFragment() {

    private lateinit var galleryAdapter: GalleryAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    /**
     * The order is required: setupViews creates galleryAdapter, which both setupAdapterListener
     * and bindPhotos use. Calling either of them first would fail on the uninitialized lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
        setupAdapterListener()
        bindPhotos()

    }

    private fun setupAdapterListener() {
        galleryAdapter.myClickListener = GalleryClickListener(this)
    }

    private fun bindPhotos() {
        galleryAdapter.updatePhotos(viewModel.appProfile.photoGallery)
    }

    private fun setupViews() {
        with(homeActivity){
            this.title = getString(R.string.gallery)
            findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.gallery)
            // The toolbar in the fragment's own view becomes the action bar. The up arrow enabled
            // below then sends android.R.id.home, which BaseHomeFragment turns into the activity's
            // back press.
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }

        }

        with(GridLayoutManager(homeActivity, 2)) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = this
        }

        galleryAdapter = GalleryAdapter(homeActivity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = galleryAdapter
    }

    fun openImagePreview(index: Int) {
        // Uses ImagePreview library
        // Built in the same order as the adapter's list, so the tapped index selects the same
        // photo.
        val imgPreviewList = ArrayList(viewModel.appProfile.photoGallery.map { j(it.url, it.desc) })

        // If the gallery has no photos, no preview is started.
        if (imgPreviewList.isNotEmpty()) {
            Intent(homeActivity, ImagePreviewActivity::class.java).apply {
                putExtra(ImagePreviewActivity.hb, imgPreviewList)
                putExtra(ImagePreviewActivity.ib, index)
                startActivity(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
