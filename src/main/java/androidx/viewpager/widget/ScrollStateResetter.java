package androidx.viewpager.widget;

public class ScrollStateResetter implements Runnable {
    public final ViewPager pager;
    public ScrollStateResetter(ViewPager pager) {
        this.pager = pager;
    }
    @Override
    public void run() {
        // The state becomes idle before populate() is called.
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.populate();
    }
}
