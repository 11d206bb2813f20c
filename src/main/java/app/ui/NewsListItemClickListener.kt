/*
 * Handles a tapped news row: it stores the row as the view model's latest news, then opens the
 * news details screen.
 */
package app.ui

import app.tabs.NewsAdapter
import com.dralario.mycampaign.data.model.News

class NewsListItemClickListener(private val fragment: NewsListFragment) : NewsAdapter.ViewClickListener {
    override fun onItemClick(news: News) {
        fragment.viewModel.latestNews = news

        with(fragment.homeActivity.navigator) {
            showNewsDetails()
        }
    }
}
