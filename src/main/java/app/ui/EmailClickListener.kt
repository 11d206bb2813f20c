/*
 * Starts an email to the profile's contact address, read afresh on each click.
 */
package app.ui

import android.view.View
import app.util.IntentHelper

class EmailClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntentHelper.sendEmail(fragment.homeActivity, fragment.viewModel.appProfile.candidateContactEmail)
    }
}
