/*
 * Shows the candidate's social links: a toolbar titled from resources with an up button, an HTML
 * block of other links, and five buttons for website, Facebook, Twitter, Instagram and YouTube.
 * onActivityCreated sets the toolbar first, then the buttons, both after onCreateView has inflated
 * the view they look up.
 */
package app.ui

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import ui.home.core.BaseHomeFragment
import com.dralario.mycampaign.R
import kotlinx.android.synthetic.main.fragment_social_links.*

class SocialLinksFragment : BaseHomeFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        setupLinkButtons()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_links, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // Lets the fragment join the options menu.
        setHasOptionsMenu(true)
        homeActivity.title = homeActivity.getString(R.string.social_links)
        homeActivity.findViewById<Toolbar>(R.id.toolbar).title = homeActivity.getString(R.string.social_links)
        homeActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        homeActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        homeActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // otherLinks is HTML; fromHtml styles it and LinkMovementMethod makes its links tappable.
        txt_others.text = Html.fromHtml(viewModel.appProfile.otherLinks)
        txt_others.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupLinkButtons() {
        // Read once here and handed to every listener, so taps use this instance even if the view
        // model later holds another profile.
        val profile = viewModel.appProfile
        // Each listener gets this fragment only to reach its host activity.
        requireView().findViewById<LinearLayout>(R.id.btn_website).setOnClickListener(WebsiteClickListener(profile, this))
        requireView().findViewById<LinearLayout>(R.id.btn_facebook).setOnClickListener(FacebookClickListener(profile, this))
        requireView().findViewById<LinearLayout>(R.id.btn_twitter).setOnClickListener(TwitterClickListener(profile, this))
        requireView().findViewById<LinearLayout>(R.id.btn_instagram).setOnClickListener(InstagramClickListener(profile, this))
        requireView().findViewById<LinearLayout>(R.id.btn_youtube).setOnClickListener(YoutubeClickListener(profile, this))
    }
}
