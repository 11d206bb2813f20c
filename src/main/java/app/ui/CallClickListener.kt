/*
 * Opens the dialer with the candidate's public phone number, read from the profile at click time.
 */
package app.ui

import android.view.View
import app.util.IntentHelper

class CallClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntentHelper.dial(fragment.homeActivity, fragment.viewModel.appProfile.candidatePublicPhoneNumber)
    }
}
