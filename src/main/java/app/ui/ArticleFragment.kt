/*
 * Shows the manifesto from the view model's app profile as HTML in the article layout, with the
 * toolbar titled and an up button shown; the setup runs in onActivityCreated, after onCreateView
 * has inflated the view that it looks up.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ui.home.core.BaseHomeFragment
import com.dralario.mycampaign.R
import kotlinx.android.synthetic.main.fragment_article.*

class ArticleFragment : BaseHomeFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true)
        homeActivity.title = homeActivity.getString(R.string.information_manifesto)
        homeActivity.findViewById<Toolbar>(R.id.toolbar).title = homeActivity.getString(R.string.information_manifesto)
        // The title is set on the toolbar found through the activity, while the action bar comes
        // from this fragment's own view.
        homeActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        homeActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        homeActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // fromHtml turns the manifesto markup into styled text, and the movement method below
        // makes its links clickable.
        txt_content.text = Html.fromHtml(viewModel.appProfile.manifesto)
        txt_content.movementMethod = LinkMovementMethod.getInstance()
    }

}
