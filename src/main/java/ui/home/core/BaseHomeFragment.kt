package ui.home.core

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dralario.mycampaign.ui.common.Home

abstract class BaseHomeFragment : Fragment() {

    lateinit var viewModel: HomeViewModel

    lateinit var activity: Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException unless the host activity is Home; subclasses use this field
        // instead of getActivity().
        activity = getActivity() as Home
        setHasOptionsMenu(true)

        // Scoped to the activity, so every home fragment shares one HomeViewModel and its loaded
        // profile.
        viewModel = ViewModelProviders.of(activity).get(HomeViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity.onBackPressed()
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
