/*
 * Pager adapter that lays all emoticon sets end to end as pages. A global position is mapped to a
 * set and a page within it by subtracting each set's page count in order. Each page is a 7-column
 * GridView of that page's texts plus a delete key, and taps on it are reported to
 * EmoticonClickListener.
 */
package com.sydatra.mz;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of the emoticon sets, one after the other: a grid of emoticons ending in a delete key. */
public class PageSetAdapter extends PagerAdapter {
    public static final int COLUMNS = 7;
    private static final String DELETE = "⌫";
    private final List<PageSetEntity> sets;
    private final EmoticonClickListener listener;

    public PageSetAdapter(List<PageSetEntity> sets, EmoticonClickListener listener) {
        this.sets = sets;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Totals every set's page count on each call, so the count follows the sets after
        // notifyDataSetChanged.
        int count = 0;
        for (PageSetEntity set : sets) {
            count += set.getPageCount();
        }
        return count;
    }

    /** The set that the page at position belongs to. */
    public PageSetEntity getPageSet(int position) {
        for (PageSetEntity set : sets) {
            // Walks the sets in order: with sets of 3 and 2 pages, position 4 passes the first (4
            // - 3 = 1) and lands in the second.
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        // Null when the position lies past the last page.
        return null;
    }

    /** The page's index within its set. */
    public int getPageIndex(int position) {
        for (PageSetEntity set : sets) {
            if (position < set.getPageCount()) {
                // The same walk as getPageSet: position 4 with sets of 3 and 2 pages gives index 1
                // of the second set.
                return position;
            }
            position -= set.getPageCount();
        }
        // -1 when the position lies past the last page.
        return -1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Copies the page's subList, so the click mapping below keeps this page's cells even if
        // the set's list later changes.
        final List<Object> cells = new ArrayList<>(getPageSet(position).getPage(getPageIndex(position)));
        List<String> texts = new ArrayList<>();
        for (Object cell : cells) {
            // A cell that is neither an EmojiEntity nor an EmoticonEntity throws
            // ClassCastException.
            texts.add(cell instanceof EmojiEntity ? ((EmojiEntity) cell).content : ((EmoticonEntity) cell).getContent());
        }
        // The delete key is appended after the cells, at index cells.size().
        texts.add(DELETE);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new ArrayAdapter<String>(container.getContext(), android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds; each text is centred
                // in its cell.
                TextView cell = (TextView) super.getView(index, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, index, id) -> {
            // The index equal to cells.size() is the appended delete key: with 20 emoticons on a
            // page, tapping index 20 deletes.
            boolean delete = index == cells.size();
            // actionType is 0 on every tap; a delete tap passes null as the object.
            listener.onEmoticonClick(delete ? null : cells.get(index), 0, delete);
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The grid itself is the page's key object, so it is removed directly; isViewFromObject
        // relies on the same identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
