/*
 * Pager adapter that splits a gift list into grid pages and keeps a dot strip in step with the
 * pager. Each page is a four-column GridView over a sublist. Tapping a gift stores it as the
 * selection, rebuilds every page so only that gift is marked activated, then tells the listener.
 * The dots are rebuilt on each page change and each refresh.
 */
package com.sydatra.ssclubm.nim.gift.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sydatra.mz.DensityUtil;
import com.sydatra.mz.GiftBean;
import com.sydatra.ssclubm.R;

import java.util.ArrayList;
import java.util.List;

/** The gifts in pages of eight, four a row, with a dot per page; a tap selects a gift. */
public class GiftPageAdapter extends PagerAdapter {
    private static final int PAGE_SIZE = 8;
    private final Context context;
    private final LinearLayout indicator;
    private final ViewPager viewPager;
    private final boolean showPrice;
    /**
     * Starts empty, so no page exists, and no activity is needed for Glide, until setData supplies
     * both.
     */
    private List<GiftBean> gifts = new ArrayList<>();
    private Activity activity;
    private GiftBean selected;
    private OnGiftSelectListener listener;

    public GiftPageAdapter(Context context, LinearLayout indicator, ViewPager viewPager, boolean showPrice) {
        this.context = context;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.showPrice = showPrice;
        // Registered once per adapter, on the pager passed in.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setOnGiftSelectListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<GiftBean> gifts, Activity activity) {
        this.gifts = gifts;
        this.activity = activity;
        refresh();
    }

    /** Redraws the pages (the selected gift marked) and the dots. */
    public void refresh() {
        notifyDataSetChanged();
        // The dots follow the pager's current item. If the list shrinks and that item is past the
        // new count, no dot is dark.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // All dots are removed and rebuilt, one per page.
        indicator.removeAllViews();
        int size = DensityUtil.dpToPx(6);
        for (int i = 0; i < getCount(); i++) {
            View dot = new View(context);
            dot.setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, 8 give 1, and an empty list
        // gives 0.
        return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page 2 of 17 gifts is subList(16, min(17, 24)), a single gift.
        final List<GiftBean> page = gifts.subList(position * PAGE_SIZE, Math.min(gifts.size(), (position + 1) * PAGE_SIZE));
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<GiftBean>(context, R.layout.item_gift, page) {
            @Override
            public View getView(int index, View view, ViewGroup parent) {
                // Reuses the grid's recycled item view when one is given.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
                }
                GiftBean gift = page.get(index);
                Glide.with(activity).load(gift.url).into((ImageView) view.findViewById(R.id.iv_gift));
                ((TextView) view.findViewById(R.id.tv_gift_name)).setText(gift.name);
                TextView price = view.findViewById(R.id.tv_gift_price);
                price.setText(gift.price + "钻石");
                price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                // Compares by identity against the selection and shows the match through the
                // item's activated state.
                view.setActivated(gift == selected);
                return view;
            }
        });
        // The selection is stored before refresh so the redrawn pages mark it.
        grid.setOnItemClickListener((parent, view, index, id) -> {
            selected = page.get(index);
            refresh();
            if (listener != null) {
                listener.onGiftSelected(selected);
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
        // which is how a new selection or a new list gets drawn.
        return POSITION_NONE;
    }

    public interface OnGiftSelectListener {
        void onGiftSelected(GiftBean gift);
    }
}
