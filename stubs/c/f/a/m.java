/*
 * Stand-in for the image slider library's image loader, which no registry serves: loads each URL
 * into its view with Picasso.
 */
package c.f.a;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class m {
    public void load(String url, ImageView target) {
        if (!url.isEmpty()) {
            Picasso.with(target.getContext()).load(url).fit().centerCrop().into(target);
        }
    }
}
