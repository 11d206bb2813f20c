/*
 * On click, asks the activity's navigator to show the links screen.
 */
package app.ui

import android.view.View

class LinksClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.navigator.showLinks()
    }
}
