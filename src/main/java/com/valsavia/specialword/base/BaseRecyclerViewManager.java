/*
 * Base for list helpers: a constructor finds recyclerView in the activity or fragment view, and
 * attach asks the subclass for its adapter, layout manager and decoration and wires them together.
 * The adapter is made in every case, even without a RecyclerView, so the data methods act on it
 * either way. setData drops any empty view before setting rows, while showEmpty clears the rows
 * and puts an empty view in their place.
 */
package com.valsavia.specialword.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Drives the RecyclerView with id recyclerView in its activity's or fragment's layout through the
 * adapter, layout manager and decoration that a subclass makes.
 */
public abstract class BaseRecyclerViewManager {

    public Context context;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;

    public BaseRecyclerViewManager(Activity activity) {
        this.context = activity;
        // A null activity, or a layout without recyclerView, leaves recyclerView null; only the
        // adapter is made then.
        attach(activity == null ? null : activity.findViewById(R.id.recyclerView));
    }

    public BaseRecyclerViewManager(Fragment fragment) {
        // requireContext and requireView throw unless the fragment is attached and its view
        // exists, so this must be built from onViewCreated or later.
        this.context = fragment.requireContext();
        attach(fragment.requireView().findViewById(R.id.recyclerView));
    }

    private void attach(View view) {
        // Called from the constructor, before a subclass's own field initialisers run, so
        // createAdapter must not rely on them.
        adapter = createAdapter();
        if (view instanceof RecyclerView) {
            recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(createLayoutManager());
            RecyclerView.ItemDecoration decoration = createItemDecoration();
            // createItemDecoration may return null for no decoration.
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    public abstract BaseQuickAdapter createAdapter();

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    /** A vertical list unless a subclass lays its items out otherwise. */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        // Later data calls act on this new adapter; the list shows it too when there is one.
        this.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // With the empty view removed, setting an empty list shows neither rows nor an empty view.
        adapter.removeEmptyView();
        adapter.setList(data);
    }

    public List getData() {
        return adapter.getData();
    }

    public void clear() {
        // Leaves the adapter with an empty list, so any empty view set earlier shows.
        adapter.setList(null);
    }

    public void setEmptyView(View view) {
        adapter.setEmptyView(view);
    }

    public void showEmpty(View view) {
        // Rows are cleared first so the empty view, which shows only while there is no data,
        // appears at once.
        adapter.setList(null);
        adapter.setEmptyView(view);
    }

    public void dismissLoading() {
        // Removes whatever empty view is set, such as a loading view put there by setEmptyView or
        // showEmpty.
        adapter.removeEmptyView();
    }
}
