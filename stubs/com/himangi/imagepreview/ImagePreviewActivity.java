/*
 * Stand-in for the image preview library's screen, which no registry serves: pages through the
 * c.e.a.j items given in the extra hb, opened at the index in ib, each image with its description.
 */
package com.himangi.imagepreview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

import c.e.a.j;

/**
 * Shows a black full-screen pager over the j list read from the Intent extra hb, opened at the
 * index in extra ib (0 when absent). Each page stacks the image, which Picasso fits inside its
 * slot, above a centered white description.
 */
public class ImagePreviewActivity extends Activity {
    public static final String hb = "imagePreviewList";
    public static final String ib = "imagePreviewIndex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        final List<j> items = (List<j>) getIntent().getSerializableExtra(hb);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(ImagePreviewActivity.this);
                page.setOrientation(LinearLayout.VERTICAL);
                ImageView image = new ImageView(ImagePreviewActivity.this);
                page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                TextView description = new TextView(ImagePreviewActivity.this);
                description.setText(items.get(position).description);
                description.setTextColor(Color.WHITE);
                description.setGravity(Gravity.CENTER);
                description.setPadding(24, 24, 24, 24);
                page.addView(description);
                container.addView(page);
                String url = items.get(position).url;
                if (!url.isEmpty()) {
                    Picasso.with(ImagePreviewActivity.this).load(url).fit().centerInside().into(image);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(ib, 0));
        setContentView(pager);
    }
}
