/*
 * Pages through an array of image addresses, inflating one item_pager layout per position and
 * loading its image with Glide. The pager keeps the view returned by instantiateItem as the page
 * key and hands that key back to destroyItem and isViewFromObject. Both of those rely on the key
 * being the view itself.
 */
package com.ralratix.maps.ui.activities.map.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.map.gta.R;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Read directly for the page count and for each position, so it must not be null.
     */
    private String[] images;
    private Context context;

    public ImagePagerAdapter(String[] mImages, Context context) {
        this.images = mImages;
        this.context = context;
    }

    // number of pages
    @Override
    public int getCount() {
        return images.length;
    }

    // inflates the page for the given position and attaches it to the pager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the view is added to the container exactly once below.
        View layout = inflater.inflate(R.layout.item_pager, container, false);
        ImageView imageView = layout.findViewById(R.id.imageViewPager);
        Glide.with(context)
                .load(images[position])
                .into(imageView);
        container.addView(layout);
        return layout;
    }

    // detaches the page from the pager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
