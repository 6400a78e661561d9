/*
 * Uses an ArrayList as a stack of tab indexes, pushing and popping at its end; repeated indexes
 * are kept.
 */
package com.belveren.Utils;

import java.util.ArrayList;

/**
 * The tabs visited on the phone screen, newest last, for walking back through them.
 */
public class FragmentHistory {

    private ArrayList<Integer> stackArr = new ArrayList<>();

    public void push(int entry) {
        stackArr.add(entry);
    }

    /**
     * Drops the newest entry and returns the one before it, which becomes the newest.
     */
    public int popPrevious() {
        // Needs at least two entries: with one, this removal empties the list and the get at index
        // -1 throws.
        stackArr.remove(stackArr.size() - 1);
        return stackArr.get(stackArr.size() - 1);
    }

    public boolean isEmpty() {
        return stackArr.isEmpty();
    }

    public int getStackSize() {
        return stackArr.size();
    }

    public void emptyStack() {
        stackArr.clear();
    }
}
