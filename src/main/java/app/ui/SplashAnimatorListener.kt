package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Starts loading the profile once the splash image has faded in.
 */
class SplashAnimatorListener(private val fragment: SplashFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.startSplashLoad()
    }
}
