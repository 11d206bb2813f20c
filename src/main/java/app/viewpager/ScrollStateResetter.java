package app.viewpager;

import androidx.viewpager.widget.ViewPager;

public class ScrollStateResetter implements Runnable {
    public final ViewPager pager;
    public ScrollStateResetter(ViewPager pager) {
        this.pager = pager;
    }
    @Override
    public void run() {
        // The state becomes idle before gh() is called.
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.gh();
    }
}
