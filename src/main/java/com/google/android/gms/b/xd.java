/*
 * Set stored in an ArrayMap where each element is a key mapped to itself, so membership, removal,
 * size and iteration all go through the map's keys. Merging another xd copies its map in one
 * putAll instead of adding element by element.
 */
package com.google.android.gms.b;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class xd extends AbstractSet {
    private final ArrayMap map;

    public xd() {
        this.map = new ArrayMap();
    }

    public xd(int size) {
        this.map = new ArrayMap(size);
    }

    public xd(Collection<?> collection) {
        // Pre-sizes the map to the collection's size; duplicates in the collection only leave
        // spare capacity.
        this(collection.size());
        addAll(collection);
    }

    /**
     * Reports a change by comparing sizes, because putAll overwrites existing keys. Merging {y,z}
     * into {x,y} grows the size from 2 to 3 and returns true.
     */
    public boolean a(xd set) {
        int oldSize = size();
        this.map.putAll((SimpleArrayMap) set.map);
        return size() > oldSize;
    }

    @Override
    public boolean add(Object obj) {
        // Checking first keeps an existing key untouched and gives false for duplicates, as
        // Set.add requires.
        if (this.map.containsKey(obj)) {
            return false;
        }
        this.map.put(obj, obj);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        if (collection instanceof xd) {
            return a((xd) collection);
        }
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public Iterator iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public boolean remove(Object obj) {
        if (this.map.containsKey(obj)) {
            this.map.remove(obj);
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
