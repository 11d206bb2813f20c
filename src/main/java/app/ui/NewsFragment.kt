/*
 * Shows the view model's latest news item in the article layout: its title goes on the toolbar and
 * activity, its HTML description in the text view. A share item in the news menu sends the
 * description and title through IntentHelper.shareText. Setup runs in onActivityCreated, after
 * onCreateView has inflated the view it uses.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ui.home.core.BaseHomeFragment
import app.util.IntentHelper
import com.dralario.mycampaign.R
import kotlinx.android.synthetic.main.fragment_article.*

class NewsFragment : BaseHomeFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the article layout, which is why txt_content comes from the fragment_article
        // synthetic import.
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.news_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // Reads latestNews at tap time, so the shared text matches whatever item is
                // current then.
                IntentHelper.shareText(homeActivity, getString(R.string.share_app), viewModel.latestNews.desc, viewModel.latestNews.title)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        // The title is read from viewModel.latestNews, so it must be set before this fragment is
        // shown.
        homeActivity.title = viewModel.latestNews.title
        homeActivity.findViewById<Toolbar>(R.id.toolbar).title = viewModel.latestNews.title
        homeActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        homeActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        homeActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        txt_content.text = Html.fromHtml(viewModel.latestNews.desc)
        // Makes links inside the description clickable.
        txt_content.movementMethod = LinkMovementMethod.getInstance()
    }

}
