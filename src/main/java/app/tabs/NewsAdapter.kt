/*
 * Shows a list of news items in a RecyclerView, with each row holding a title and an HTML-rendered
 * description. Each holder installs a NewsItemClickListener, which passes the row's bound News to
 * viewClickListener. That listener is lateinit, so it must be set before any row is tapped.
 */
package app.tabs

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dralario.mycampaign.R
import com.dralario.mycampaign.data.model.News
import com.dralario.mycampaign.ui.common.Home
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.recycler_view_news_item.*

class NewsAdapter(private val activity: Home, private val newsList: List<News>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var viewClickListener: ViewClickListener

    inner class NewsReportItemHolder(itemView: View, rootView: View?) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        /**
         * The inflated row serves as the container, so the synthetic txt_title and txt_desc
         * lookups search inside that row.
         */
        override val containerView = rootView
        lateinit var news: News

        init {
            itemView.setOnClickListener(NewsItemClickListener(this@NewsAdapter, this))
        }

        fun bindNews(position: Int) {
            // The item is stored so that a later click reports the item shown now, since holders
            // are reused for other positions.
            news = newsList[position]
            txt_title.text = news.title
            txt_desc.text = Html.fromHtml(news.desc)
        }

    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as NewsReportItemHolder).bindNews(position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.recycler_view_news_item,
            parent, false
        )
        return NewsReportItemHolder(itemLayoutView, itemLayoutView)
    }

    interface ViewClickListener {
        fun onItemClick(news: News)

    }
}
