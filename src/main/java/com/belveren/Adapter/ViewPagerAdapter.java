/*
 * Supplies ViewPager pages, one per Slider, each an inflated layout whose ImageView Glide fills
 * from the slider's image URL. instantiateItem adds the page view to the pager itself and returns
 * that same view as the page key. That is why isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to remove it.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.Models.Slider;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    List<Slider> sliders;

    private LayoutInflater layoutInflater;

    private Context context;

    public ViewPagerAdapter(Context context, List<Slider> p) {
        this.context = context;
        sliders = p;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, because the view is attached by hand at index 0 below.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);


        Glide
                .with(context)
                .load(sliders.get(position).getImageUrl())
                .into(imageView);


        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }

}
