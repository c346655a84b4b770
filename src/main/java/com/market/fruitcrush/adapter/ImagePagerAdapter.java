/*
 * Supplies five pages to a ViewPager, each showing a drawable named "product_" plus the page
 * index. instantiateItem inflates a page layout, binds its image view into the adapter's single
 * field, sets the image, and adds the image view to the container. destroyItem removes the object
 * that instantiateItem returned for that page, and isViewFromObject matches a view to a page by
 * identity.
 */
package com.market.fruitcrush.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.market.fruitcrush.R;

public class ImagePagerAdapter extends PagerAdapter {

    Context context;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager, null, true);
        // Binding into the adapter itself overwrites its one field, so after several pages are
        // created iv_item_pager refers only to the newest page's image.
        ButterKnife.bind(this, itemView);

        // Pages 0 to 4 resolve "product_0" through "product_4"; getIdentifier returns 0 if such a
        // drawable is absent.
        int resourceId = context.getResources().getIdentifier("product_" + position, "drawable", context.getPackageName());
        iv_item_pager.setImageResource(resourceId);

        container.addView(iv_item_pager);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Fixed at five pages, the same range of numbers used in the drawable names above.
        return 5;
    }

    @BindView(R.id.iv_item_pager)
    ImageView iv_item_pager;
}
