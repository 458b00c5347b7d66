/*
 * A view pager over emoticon page sets that turns raw pager positions into per-set page indexes
 * for an indicator listener. It remembers the last selected position so it can tell a move within
 * one set from a jump to another set.
 */
package com.sydatra.ssclubm.nim.chat.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.sydatra.mz.PageSetAdapter;
import com.sydatra.mz.PageSetEntity;

/** The emoticon pages; tells its listener which page of which set shows, for the indicator. */
public class EmoticonsFuncView extends ViewPager {
    private PageSetAdapter adapter;
    private OnIndicatorListener listener;
    private int current;

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PageSetEntity set = adapter.getPageSet(position);
                // If the new page is in the same set (by identity) as the previous one, report the
                // old and new index within it; otherwise announce the new set, then its selected
                // index.
                if (listener != null && set == adapter.getPageSet(current)) {
                    listener.onPageChange(adapter.getPageIndex(current), adapter.getPageIndex(position), set);
                } else if (listener != null) {
                    listener.onPageSetChanged(set);
                    listener.onPageSelected(adapter.getPageIndex(position), set);
                }
                current = position;
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        this.adapter = adapter;
        // current is reset so the first change compares against page 0. The listener must be set
        // before setAdapter to get this first report.
        current = 0;
        super.setAdapter(adapter);
        if (listener != null && adapter.getCount() > 0) {
            listener.onPageSelected(0, adapter.getPageSet(0));
        }
    }

    public void setOnIndicatorListener(OnIndicatorListener listener) {
        this.listener = listener;
    }

    public interface OnIndicatorListener {
        void onPageChange(int oldPosition, int newPosition, PageSetEntity pageSet);

        void onPageSelected(int position, PageSetEntity pageSet);

        void onPageSetChanged(PageSetEntity pageSet);
    }
}
