/*
 * Turns a Helper into a row of tappable icon-over-title items and keeps one fragment container in
 * step with the chosen item. Builder fills a single Helper, and build first reuses any fragment
 * the fragment manager already holds under the tag "tab" plus its index. setHelper then creates
 * one item per title and selects tab 0. setCurTab recolours every item and calls Helper.show. The
 * "tab" + index tag is what links show and build.
 */
package com.valsavia.specialword.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Bottom tab bar: one icon over a title per tab. Selecting a tab shows its fragment in the
 * container and hides the others, so each tab keeps its state.
 */
public class BottomNavigation extends LinearLayout {

    /**
     * Set only by setHelper; setCurTab reads colours and fragments from it, so no tab can be
     * selected before setHelper has run.
     */
    public Helper helper;
    /**
     * Index last passed to setCurTab; it is stored without a range check.
     */
    private int curPosition;

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Rebuilds every item, so a second call replaces the old tabs. icons needs at least as many
     * entries as titles. fragments should match titles by index, because the items come from
     * titles while show walks fragments.
     */
    public void setHelper(Helper helper) {
        this.helper = helper;
        removeAllViews();
        for (int i = 0; i < helper.titles.length; i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setMinimumWidth(helper.itemWidth);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(helper.icons[i]);
            item.addView(icon, new LayoutParams((int) helper.height, (int) helper.height));
            TextView title = new TextView(getContext());
            title.setText(helper.titles[i]);
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Copied into a final local because the click lambda cannot capture the changing loop
            // variable.
            final int position = i;
            item.setOnClickListener(v -> setCurTab(position));
            // Width 0 with weight 1 splits the bar evenly between the items; itemWidth only sets
            // each item's minimum.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurTab(0);
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Relies on the child order built in setHelper: child 0 is the icon and child 1 is the title.
     */
    public void setCurTab(int position) {
        curPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout item = (LinearLayout) getChildAt(i);
            int color = i == position ? helper.selectedColor : helper.unselectedColor;
            ((ImageView) item.getChildAt(0)).setColorFilter(color);
            ((TextView) item.getChildAt(1)).setTextColor(color);
        }
        helper.show(position);
    }

    /**
     * The tabs' titles, icons and fragments (matched by index) and where the fragments go.
     */
    public static class Helper {
        public ArrayList<Fragment> fragments;
        String[] titles;
        int[] icons;
        int itemWidth;
        float height;
        int selectedColor;
        int unselectedColor;
        int containerId;
        FragmentManager fragmentManager;

        /**
         * Example with three fragments and position 1: fragment 1 is added under tag "tab1" only
         * if it is not yet added, then shown. Fragments 0 and 2 are hidden only if they were
         * already added, so tabs that were never opened stay out of the manager.
         */
        void show(int position) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == position) {
                    if (!fragment.isAdded()) {
                        transaction.add(containerId, fragment, "tab" + i);
                    }
                    transaction.show(fragment);
                } else if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            // commitNow runs the transaction at once, so the chosen fragment is visible before
            // setCurTab returns.
            transaction.commitNow();
        }
    }

    /**
     * Every setter writes into the same Helper and returns the builder for chaining; build hands
     * out that Helper.
     */
    public static class Builder {
        private final Helper helper = new Helper();

        public Builder(Context context) {
        }

        public Builder setTitles(String[] titles) {
            helper.titles = titles;
            return this;
        }

        public Builder setIcons(int[] icons) {
            helper.icons = icons;
            return this;
        }

        public Builder setItemWidth(int itemWidth) {
            helper.itemWidth = itemWidth;
            return this;
        }

        public Builder setHeight(float height) {
            helper.height = height;
            return this;
        }

        public Builder setSelectedColor(int color) {
            helper.selectedColor = color;
            return this;
        }

        public Builder setUnselectedColor(int color) {
            helper.unselectedColor = color;
            return this;
        }

        public Builder setFragments(ArrayList<Fragment> fragments) {
            helper.fragments = fragments;
            return this;
        }

        public Builder setContainerId(int containerId) {
            helper.containerId = containerId;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            helper.fragmentManager = fragmentManager;
            return this;
        }

        /**
         * Tabs that the fragment manager brought back after a restart take their new ones' place.
         */
        public Helper build() {
            // fragments and fragmentManager must be set first. The list given to setFragments is
            // changed in place: if the manager still holds "tab2", that instance replaces index 2.
            // show then finds it already added and does not add a second copy.
            for (int i = 0; i < helper.fragments.size(); i++) {
                Fragment restored = helper.fragmentManager.findFragmentByTag("tab" + i);
                if (restored != null) {
                    helper.fragments.set(i, restored);
                }
            }
            return helper;
        }
    }
}
