/*
 * Checks that PagerInsetsListener, set on a ViewPager, returns for each side the smallest system
 * window inset among the insets its children produce.
 */
package app.viewpager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {
    private static View child(Context context, int left, int top, int right, int bottom) {
        View child = new View(context);
        // The child ignores what it receives and answers with fixed insets, so the pager's result
        // depends only on its children.
        ViewCompat.setOnApplyWindowInsetsListener(child, (v, insets) -> insets.replaceSystemWindowInsets(left, top, right, bottom));
        return child;
    }

    @Test
    public void eachSideIsTheSmallestThatAnyChildReports() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.addView(child(context, 0, 24, 16, 32));
        pager.addView(child(context, 16, 48, 8, 40));
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
        // The children report 0,24,16,32 and 16,48,8,40 for left, top, right and bottom. The
        // per-side minimums 0,24,8,32 are expected, whatever the 16,48,16,32 passed to the pager.
        WindowInsets result = pager.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(16, 48, 16, 32)).build());
        assertEquals(0, result.getSystemWindowInsetLeft());
        assertEquals(24, result.getSystemWindowInsetTop());
        assertEquals(8, result.getSystemWindowInsetRight());
        assertEquals(32, result.getSystemWindowInsetBottom());
    }
}
