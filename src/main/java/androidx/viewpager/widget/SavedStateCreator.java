/*
 * Builds ViewPager.SavedState objects from a Parcel; both createFromParcel overloads call the same
 * constructor, the one without a loader passing null, and newArray returns an array of nulls.
 */
package androidx.viewpager.widget;

import android.os.Parcel;
import android.os.Parcelable;


public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ViewPager.SavedState(in, loader);
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in) {
        return new ViewPager.SavedState(in, null);
    }

    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
