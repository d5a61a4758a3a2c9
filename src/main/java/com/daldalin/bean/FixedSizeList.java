/*
 * Keeps only the most recent maxSize items, dropping the oldest on each add (default 2); getList
 * returns a copy, so callers cannot change the stored list.
 */
package com.daldalin.bean;

import java.util.ArrayList;
import java.util.List;

public class FixedSizeList<T> {
    private List<T> list = new ArrayList<>();
    private int maxSize;

    public FixedSizeList() {
        this(2);
    }

    public FixedSizeList(int maxSize) {
        this.maxSize = maxSize;
    }

    public void add(T item) {
        list.add(item);
        if (list.size() > maxSize) {
            list.remove(0);
        }
    }

    public List<T> getList() {
        return new ArrayList<>(list);
    }
}
