/*
 * Drives a FragmentManager so that each tab index owns its own Stack of fragments, all in one
 * container. Every change is a single transaction that detaches or removes the shown fragment,
 * adds or attaches the next, and is executed at once; a listener then hears which fragment is
 * shown. Fragment tags are made from the class name and a counter, and onSaveInstanceState stores
 * them so the constructor can rebuild the stacks after recreation. switchTab must run before
 * pushFragment, popFragment or clearStack.
 */
package com.belveren.Views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps one fragment stack per bottom tab of the phone screen in a single container. Only the top
 * fragment of the selected tab is attached; the others are detached and keep their state. The
 * stacks are saved as fragment tags and found again after the activity is recreated.
 */
public class FragNavControllerPhone {

    /**
     * Bundle keys; KEY_STACK gets the tab index appended, giving for example fragnav_stack_2 for
     * the third tab.
     */
    private static final String KEY_CURRENT_TAB = "fragnav_current_tab";
    private static final String KEY_TAG_COUNT = "fragnav_tag_count";
    private static final String KEY_STACK = "fragnav_stack_";

    public enum TransactionType {
        PUSH,
        POP
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public static class Builder {
        private Bundle savedInstanceState;
        private FragmentManager fragmentManager;
        private int containerId;
        private TransactionListener transactionListener;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        /**
         * numberOfTabs fixes how many stacks the controller creates; if left unset it is 0, and
         * any tab index then fails in stacks.get.
         */
        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public FragNavControllerPhone build() {
            return new FragNavControllerPhone(this);
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final TransactionListener transactionListener;
    private final RootFragmentListener rootFragmentListener;
    /**
     * One stack per tab, indexed by tab number; the bottom is the root fragment and the top is the
     * one shown.
     */
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet.
     */
    private int selectedTab = -1;
    /**
     * Only grows, and is saved and restored, so tags made after recreation keep counting past the
     * restored ones: a saved count of 3 makes the next tag end in 4.
     */
    private int tagCount = 0;

    private FragNavControllerPhone(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        transactionListener = builder.transactionListener;
        rootFragmentListener = builder.rootFragmentListener;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            Stack<Fragment> stack = new Stack<>();
            if (builder.savedInstanceState != null) {
                // Tags were saved bottom to top, so pushing them in order rebuilds each stack as
                // it was; a tag whose fragment the manager no longer holds is skipped.
                ArrayList<String> tags = builder.savedInstanceState.getStringArrayList(KEY_STACK + i);
                if (tags != null) {
                    for (String tag : tags) {
                        Fragment fragment = fragmentManager.findFragmentByTag(tag);
                        if (fragment != null) {
                            stack.push(fragment);
                        }
                    }
                }
            }
            stacks.add(stack);
        }
        if (builder.savedInstanceState != null) {
            // The defaults keep a fresh controller's -1 and 0 when the bundle lacks the keys.
            selectedTab = builder.savedInstanceState.getInt(KEY_CURRENT_TAB, -1);
            tagCount = builder.savedInstanceState.getInt(KEY_TAG_COUNT, 0);
        }
    }

    /**
     * Shows the top of the given tab's stack, creating its root fragment on the first visit.
     * Selecting the tab already shown does nothing.
     */
    public void switchTab(int index) {
        // Also avoids detaching and then reattaching the fragment already shown.
        if (index == selectedTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Detaching rather than removing keeps the old tab's fragment in the manager with its
        // state, ready to be attached again.
        detachCurrent(transaction);
        // Set only after detachCurrent, which must still see the old tab.
        selectedTab = index;
        Stack<Fragment> stack = stacks.get(index);
        Fragment fragment;
        if (stack.isEmpty()) {
            fragment = rootFragmentListener.getRootFragment(index);
            // The root is added under a new tag so onSaveInstanceState can name it later.
            transaction.add(containerId, fragment, newTag(fragment));
            stack.push(fragment);
        } else {
            fragment = stack.peek();
            transaction.attach(fragment);
        }
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onTabTransaction(fragment, index);
        }
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        detachCurrent(transaction);
        transaction.add(containerId, fragment, newTag(fragment));
        // Pushes onto the selected tab; with no tab selected, selectedTab is -1 and stacks.get
        // throws.
        stacks.get(selectedTab).push(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    /**
     * Removes the top fragment of the current tab and shows the one below it. The root fragment is
     * never removed.
     */
    public void popFragment() {
        Stack<Fragment> stack = stacks.get(selectedTab);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The popped fragment is removed, not detached, so it leaves the manager for good; the one
        // beneath it, detached when it was covered, is attached again.
        transaction.remove(stack.pop());
        Fragment fragment = stack.peek();
        transaction.attach(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    /**
     * Drops every fragment of the current tab above its root and shows the root.
     */
    public void clearStack() {
        Stack<Fragment> stack = stacks.get(selectedTab);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All fragments above the root go in one transaction, so the listener is told only once,
        // with the root.
        while (stack.size() > 1) {
            transaction.remove(stack.pop());
        }
        Fragment fragment = stack.peek();
        transaction.attach(fragment);
        commit(transaction);
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    public boolean isRootFragment() {
        // Also true before any tab has been chosen.
        return selectedTab < 0 || stacks.get(selectedTab).size() <= 1;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAB, selectedTab);
        outState.putInt(KEY_TAG_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            // A Stack iterates from bottom to top, which is the order the constructor pushes the
            // tags back in.
            for (Fragment fragment : stacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private void detachCurrent(FragmentTransaction transaction) {
        if (selectedTab >= 0 && !stacks.get(selectedTab).isEmpty()) {
            transaction.detach(stacks.get(selectedTab).peek());
        }
    }

    private String newTag(Fragment fragment) {
        // The fully qualified class name followed by the incremented count, so for example the
        // third fragment added gets a tag ending in 3.
        return fragment.getClass().getName() + (++tagCount);
    }

    private void commit(FragmentTransaction transaction) {
        // executePendingTransactions applies the commit at once, so the manager and the stacks
        // agree before the listener runs and before the next call.
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }
}
