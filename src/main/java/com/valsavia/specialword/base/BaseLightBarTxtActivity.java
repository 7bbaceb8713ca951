/*
 * onCreate runs setupWindow, sets the layout, binds it and only then calls initView, so binding
 * and context are ready inside initView. Subclasses also get one reusable non-cancelable loading
 * dialog, alert and confirm dialogs and an action snackbar. onDestroy closes the loading dialog
 * and disposes every subscription added through addDisposable.
 */
package com.valsavia.specialword.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.net.api.listener.OnActionListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tool screens: light status bar with dark text, the background colour from the
 * "background_color" extra, the layout from getLayoutId() bound to B, then initView().
 */
public abstract class BaseLightBarTxtActivity<B> extends AppCompatActivity {

    public Context context;
    public B binding;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Made on the first showLoading and reused by later calls.
     */
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Runs before setContentView; subclasses override it to choose other window flags.
        setupWindow();
        setContentView(getLayoutId());
        // setContentView makes the layout the only child of the content frame, so child 0 is the
        // layout's root, the view the binding's bind(View) expects.
        binding = BindingInflater.bind(getClass(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
    }

    protected void setupWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (getIntent().hasExtra("background_color")) {
            // The default 0 is never used, because hasExtra was checked first.
            getWindow().getDecorView().setBackgroundColor(getIntent().getIntExtra("background_color", 0));
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showLoading() {
        // Repeated calls show the same dialog; since it cannot be cancelled with back, only
        // dismissLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showTitledMessage(String title, CharSequence message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void showConfirmDialog(String message, String positive, DialogInterface.OnClickListener onPositive,
                                  String negative, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative).show();
    }

    /**
     * longDuration picks LENGTH_LONG over LENGTH_SHORT; listener runs only when the action text is
     * tapped.
     */
    public void showSnackbarWithAction(View view, String text, boolean longDuration, String action, OnActionListener listener) {
        Snackbar.make(view, text, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT)
                .setAction(action, v -> listener.onAction()).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the window; clearing disposes
        // subscriptions so they no longer call into the destroyed screen.
        dismissLoading();
        disposables.clear();
        super.onDestroy();
    }
}
