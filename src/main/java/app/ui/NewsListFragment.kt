/*
 * Inflates the news list layout and, once the host activity exists, makes the toolbar in this
 * fragment's view the action bar with the news title and an up arrow. It then fills a vertical
 * RecyclerView from the view model's profile news list. setupViews must run before
 * bindAdapterListener, because the click listener is set on the adapter that setupViews creates.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ResourceIds
import ui.home.core.BaseHomeFragment
import app.tabs.NewsAdapter
import com.dralario.mycampaign.R

class NewsListFragment : BaseHomeFragment() {

    /**
     * Assigned only in setupViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsListAdapter: NewsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        bindAdapterListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupViews() {
        with(homeActivity) {
            setHasOptionsMenu(true)
            setTitle(getString(R.string.news))
            findViewById<Toolbar>(ResourceIds.toolbar).title = getString(R.string.news)
            // If the fragment has no view yet, this passes null to setSupportActionBar.
            setSupportActionBar(this@NewsListFragment.view?.findViewById(ResourceIds.toolbar))
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The adapter receives the news list as it is at this moment.
        newsListAdapter = NewsAdapter(homeActivity, viewModel.appProfile.newsList)
        val layoutManager = LinearLayoutManager(homeActivity)
        with(layoutManager) {
            orientation = RecyclerView.VERTICAL
            // requireView throws if the view is gone. It exists here because onCreateView has
            // already returned it.
            with(requireView().findViewById<RecyclerView>(ResourceIds.recycler_view)) {
                this.layoutManager = layoutManager
                adapter = newsListAdapter
            }
        }

    }

    fun bindAdapterListener() {
        newsListAdapter.viewClickListener = NewsListItemClickListener(this)
    }
}
