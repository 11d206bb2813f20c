/*
 * Stand-in for the image slider library's adapter, which no registry serves: one image a page,
 * each loaded from its URL through the loader m.
 */
package c.f.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class q extends PagerAdapter {
    private final Context context;
    private final m loader;
    private final List<String> urls;

    public q(Context context, m loader, List<String> urls) {
        this.context = context;
        this.loader = loader;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader.load(urls.get(position), image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
