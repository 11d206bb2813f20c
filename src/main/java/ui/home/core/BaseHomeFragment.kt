package ui.home.core

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dralario.mycampaign.ui.common.Home

abstract class BaseHomeFragment : Fragment() {

    lateinit var viewModel: HomeViewModel

    lateinit var homeActivity: Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the host activity is Home; subclasses use this field
        // instead of getActivity().
        homeActivity = getActivity() as Home
        setHasOptionsMenu(true)

        // Scoped to the activity, so every home fragment shares one HomeViewModel and its loaded
        // profile.
        viewModel = ViewModelProviders.of(homeActivity).get(HomeViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every added screen is asked in turn, so the first one that handles the up arrow ends
        // the dispatch; otherwise the screen beneath would go back a second time.
        when (item.itemId) {
            android.R.id.home -> {
                homeActivity.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    open fun onBackPressed() : Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
