/*
 * On click, opens settings, like the main menu's settings item.
 */
package app.ui

import android.view.View

class TranslateClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.navigator.showSettings()
    }
}
