/*
 * Orders ViewPager.ItemInfo entries by ascending position, using the difference of their
 * positions.
 */
package androidx.viewpager.widget;

import java.util.Comparator;

public final class ItemPositionComparator implements Comparator<ViewPager.ItemInfo> {
    @Override
    public int compare(ViewPager.ItemInfo lhs, ViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
