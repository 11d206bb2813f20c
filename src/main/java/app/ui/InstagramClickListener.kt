/*
 * Opens the Instagram link of the profile given at construction, using the fragment only for its
 * activity.
 */
package app.ui

import android.view.View
import app.util.IntentHelper
import com.dralario.mycampaign.data.model.AppProfile

class InstagramClickListener(private val profile: AppProfile, private val fragment: SocialLinksFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntentHelper.openUrl(fragment.homeActivity, profile.instagramLink)
    }
}
