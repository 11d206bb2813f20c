/*
 * Forwards a tap on a news row to the adapter's listener, passing the row's currently bound item.
 */
package app.tabs

import android.view.View

internal class NewsItemClickListener(
    private val adapter: NewsAdapter,
    private val holder: NewsAdapter.NewsReportItemHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.viewClickListener.onItemClick(holder.news)
    }
}
