/*
 * Shows gallery photos as image cells in a RecyclerView, loads each URL with Picasso, and reports
 * taps by adapter position to myClickListener. The adapter keeps its own photo list, which
 * updatePhotos refills. myClickListener is lateinit and must be set before any cell can be tapped.
 */
package ui.home.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dralario.mycampaign.R
import com.dralario.mycampaign.data.model.PhotoData
import com.dralario.mycampaign.ui.common.Home
import com.squareup.picasso.Picasso

class GalleryAdapter(
    private val activity: Home,
    private val photos: MutableList<PhotoData> = mutableListOf()
) : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        return photos.size
    }

    lateinit var myClickListener: ViewClickListener

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    fun updatePhotos(photos: List<PhotoData>) {
        this.photos.clear()
        this.photos.addAll(photos)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val photoData = photos[position]
        val imageView = holder.imageView

        with(photoData.url) {
            // A blank URL starts no load; a recycled view drops its previous image.
            if (this.isNotBlank()) {
                Picasso.with(activity).load(this).fit().centerCrop().into(imageView)
            } else {
                Picasso.with(activity).cancelRequest(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val photoView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return MyViewHolder(photoView)
    }

    // Refer to setup in GalleryFragment class in setupAdapterListener method
    interface ViewClickListener {
        fun onItemClick(photoIndex: Int)
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.img_photo)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A tap that arrives while the holder has no position, such as during a layout change,
            // is dropped rather than passed on.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                myClickListener.onItemClick(adapterPosition)
            }
        }
    }

}
