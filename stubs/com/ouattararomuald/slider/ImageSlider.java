/*
 * Stand-in for the image slider library, which no registry serves: a ViewPager that pages through
 * the images of the adapter it is given (c.f.a.q).
 */
package com.ouattararomuald.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ImageSlider extends ViewPager {
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
