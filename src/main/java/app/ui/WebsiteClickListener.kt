/*
 * Opens the profile's website link; the profile is the one captured when the listener was built.
 */
package app.ui

import android.view.View
import app.util.IntentHelper
import com.dralario.mycampaign.data.model.AppProfile

class WebsiteClickListener(private val profile: AppProfile, private val fragment: SocialLinksFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntentHelper.openUrl(fragment.homeActivity, profile.websiteLink)
    }
}
