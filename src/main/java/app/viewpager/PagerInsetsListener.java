/*
 * Runs the pager's default inset handling first and returns its result at once if that consumed
 * the insets; otherwise it dispatches that same result to each child and returns it with every
 * side replaced by the smallest value among it and the children's results. The Rect field holds
 * those four sides and is overwritten on each call.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Applies window insets to the pager and reports the smallest insets consumed by any child.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect insetsRect;
    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insetsRect = new Rect();
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (applied.isConsumed()) {
            return applied;
        }
        final Rect res = insetsRect;
        res.left = applied.getSystemWindowInsetLeft();
        res.top = applied.getSystemWindowInsetTop();
        res.right = applied.getSystemWindowInsetRight();
        res.bottom = applied.getSystemWindowInsetBottom();
        int i = 0;
        final int count = pager.getChildCount();
        while (i < count) {
            // Each child receives the pager's insets, not what an earlier child returned; with a
            // top of 48 and children returning 0 and 48, the reported top is min(48, 0, 48) = 0.
            final WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
            i++;
        }
        return applied.replaceSystemWindowInsets(res.left, res.top,
                res.right, res.bottom);
    }
}
