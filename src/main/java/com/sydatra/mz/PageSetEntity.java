package com.sydatra.mz;

import java.util.List;

/** One set of emoticons, cut into pages of a fixed size (the last cell of a page is delete). */
public class PageSetEntity {
    public final List<?> items;
    public final int perPage;

    public PageSetEntity(List<?> items, int perPage) {
        this.items = items;
        this.perPage = perPage;
    }

    public int getPageCount() {
        return (items.size() + perPage - 1) / perPage;
    }

    public List<?> getPage(int page) {
        return items.subList(page * perPage, Math.min(items.size(), (page + 1) * perPage));
    }
}
