/*
 * Fades the splash image to full opacity over 2500 ms, with a SplashAnimatorListener holding this
 * fragment. startSplashLoad loads the profile, warns when it came from local cache rather than the
 * network, and then shows the main screen. Pressing back finishes the host activity.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.config.ResourceIds
import ui.home.core.BaseHomeFragment
import com.dralario.mycampaign.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashFragment : BaseHomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fade runs from the image's current alpha up to 1.
        requireView().findViewById<ImageView>(ResourceIds.img_splash).animate().alpha(1f).setDuration(2500).setListener(SplashAnimatorListener(this))
    }

    override fun onBackPressed(): Boolean {
        homeActivity.finish()
        return true
    }

    // Loads the profile on a background dispatcher, then leaves the splash screen on the main thread
    fun startSplashLoad() {
        GlobalScope.launch(Dispatchers.Main,
                block = {
                    withContext(Dispatchers.Default) {
                        // The coroutine suspends here until loading ends. It then resumes on Main,
                        // so the fromNetwork check sees the finished load.
                        viewModel.loadProfile()
                    }

                    if (!viewModel.fromNetwork)
                        homeActivity.showMessage(
                                "Internet Error! App loaded from local cache."
                        )

                    homeActivity.navigator.showMain()
                })
    }
}
