/*
 * On click, hands the profile's donation link to the activity's donation navigator.
 */
package app.ui

import android.view.View

class DonationClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.donationNavigator.openUrl(fragment.viewModel.appProfile.donationLink)
    }
}
