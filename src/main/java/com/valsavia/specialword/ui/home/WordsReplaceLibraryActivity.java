/*
 * Lists the synonym replacement libraries and sends adding, editing, viewing and deleting them to
 * WordsReplaceLibraryDetailActivity. initView wires two buttons behind a purchase check, builds a
 * WordLibraryDelegate whose item callbacks open the detail screen or confirm a delete, subscribes
 * to SynonymEvent on RxBus, then loads the list. loadData and deleteSynonym run repository work on
 * an IO thread through ThreadUtils and handle the result in onSuccess, where the loading indicator
 * is dismissed. Each SynonymEvent received triggers a full reload, including the event
 * deleteSynonym posts itself.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.bean.SynonymsLibraryBean;
import com.valsavia.specialword.databinding.ActivityWordsReplaceLibraryBinding;
import com.valsavia.specialword.delegate.WordLibraryDelegate;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.List;

import app.net.api.app.SynonymEvent;
import app.net.api.common.RemovedIdRecorder;
import app.net.api.util.SynonymRepository;
import app.net.api.util.RxBus;
import app.net.api.util.PermissionChecker;
import io.reactivex.functions.Consumer;

public class WordsReplaceLibraryActivity extends BaseLightBarTxtActivity<ActivityWordsReplaceLibraryBinding> {

    /**
     * Assigned in initView; loadData's onSuccess dereferences it, so loadData must not run before
     * initView has created it.
     */
    public WordLibraryDelegate delegate;

    // the passed intent is not forwarded; a fresh one is started
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, WordsReplaceLibraryActivity.class);
        starter.putExtra("background_color", Color.parseColor("#fafafa"));
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v;
    }

    @Override
    public void initView() {

        binding.clAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase screen is shown only when hasPayNoViP is true and
                // PermissionChecker.check fails; in every other case the detail screen opens with
                // this activity's own intent passed along.
                if (OrderBeanV2.hasPayNoViP() && !PermissionChecker.check(WordsReplaceLibraryActivity.this.getActivity())) {
                    PayUtils.gotoBuyViPUI(WordsReplaceLibraryActivity.this);
                    return;
                }
                WordsReplaceLibraryDetailActivity.startActivityFor(context, getIntent());
            }
        });

        // Uses the same purchase check and the same target as the add button, so both lead to an
        // empty detail screen.
        binding.tvExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OrderBeanV2.hasPayNoViP() && !PermissionChecker.check(WordsReplaceLibraryActivity.this.getActivity())) {
                    PayUtils.gotoBuyViPUI(WordsReplaceLibraryActivity.this);
                    return;
                }
                WordsReplaceLibraryDetailActivity.startActivityFor(context, getIntent());
            }
        });

        // Built before the subscription and the first loadData because both end up calling into
        // the delegate; edit and detail open the same bean on the detail screen, while delete only
        // opens a confirmation dialog.
        delegate = new WordLibraryDelegate(WordsReplaceLibraryActivity.this, new WordLibraryDelegate.OnItemActionListener() {
            @Override
            public void onEdit(SynonymsLibraryBean bean) {
                WordsReplaceLibraryDetailActivity.startActivityForBean(context, getIntent(), bean);
            }

            @Override
            public void onDetail(SynonymsLibraryBean bean) {
                WordsReplaceLibraryDetailActivity.startActivityForBean(context, getIntent(), bean);
            }

            @Override
            public void onDelete(SynonymsLibraryBean bean) {
                // deleteSynonym runs only from the positive button; the cancel button has no
                // listener, so the bean is left untouched.
                showConfirmDialog("是否确定删除该库", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteSynonym(bean);
                    }
                }, "取消", null);
            }
        });

        //接收同义词事件
        addDisposable(RxBus.getInstance().toObservable(SynonymEvent.class).subscribe(new Consumer<SynonymEvent>() {
            @Override
            public void accept(SynonymEvent synonymEvent) throws Exception {
                loadData();
            }
        }));
        // Initial load, made after the subscription is registered with addDisposable so later
        // events also refresh the list.
        loadData();
    }

    /**
     * Shows the activity's loading indicator on the calling thread and reads every library in the
     * background; onSuccess then hides both the activity's and the delegate's indicators before
     * replacing the delegate's data with the new list.
     */
    public final void loadData() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<SynonymsLibraryBean>>() {
            @Override
            public void onSuccess(List<SynonymsLibraryBean> synonymsLibraryBeans) {
                dismissLoading();
                delegate.dismissLoading();
                delegate.setData(synonymsLibraryBeans);
            }

            @Override
            public List<SynonymsLibraryBean> doInBackground() throws Throwable {
                return SynonymRepository.getInstance().loadAllLibraries();
            }
        });
    }

    /**
     * 删除数据
     */
    public final void deleteSynonym(final SynonymsLibraryBean bean) {
        // Deletes the bean, then broadcasts its id, records it in RemovedIdRecorder and reloads,
        // in that order; a failed delete only says so.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                dismissLoading();
                if (!aBoolean) {
                    ToastUtils.showShort("删除失败!");
                    return;
                }
                ToastUtils.showShort("删除成功!");
                //广播更新删除事件
                RxBus.getInstance().post(new SynonymEvent(bean.getId()));
                //记录删除
                RemovedIdRecorder.record(bean.getId());
                loadData();
            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // The repository's boolean result is passed to onSuccess, where it decides between
                // the failure toast and the broadcast, record and reload steps.
                return SynonymRepository.getInstance().deleteLibrary(bean);
            }
        });
    }
}
