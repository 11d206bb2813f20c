/*
 * On click, asks the activity's navigator to show the manifesto screen.
 */
package app.ui

import android.view.View

class ManifestoClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.navigator.showManifesto()
    }
}
