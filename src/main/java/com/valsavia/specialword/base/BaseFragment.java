/*
 * Base fragment that takes its layout id in the constructor, lets Fragment inflate it, then binds
 * the inflated view to B through BindingInflater. mContext is set in onAttach and mBinding in
 * onCreateView, so subclasses may use both from onViewCreated on. Disposables that subclasses add
 * are cleared when the view is destroyed.
 */
package com.valsavia.specialword.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A fragment whose layout is bound to B as soon as it is inflated.
 */
public abstract class BaseFragment<B> extends Fragment {

    public Context mContext;
    public B mBinding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super inflates the layout id given to the constructor; binding needs that view, so it
        // must come after.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mBinding = BindingInflater.bind(getClass(), view);
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose keeps the container usable, so a recreated view can add new
        // subscriptions.
        disposables.clear();
        super.onDestroyView();
    }
}
