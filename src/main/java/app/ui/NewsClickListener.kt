/*
 * On click, asks the activity's navigator to show the news list.
 */
package app.ui

import android.view.View

class NewsClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeActivity.navigator.showNewsList()
    }
}
