/*
 * Shows the cached writing templates in a vertical list, or the tvEmpty view when the cache holds
 * none. onViewCreated attaches the list, reads the cache once, then subscribes to ActionCallback
 * events on the bus, so each refresh that stored new data reads the cache again. The subscription
 * goes through BaseFragment.addDisposable, which clears it in onDestroyView, so events after the
 * view is gone no longer reach it.
 */
package com.valsavia.handwriting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.app.util.callback.ActionCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.valsavia.handwriting.bean.AIWritingTemplateListBean;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.databinding.FragmentAiWritingTemplateListBinding;

import java.util.List;

import app.common.net.download.CacheStore;
import app.net.api.util.RxBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The writing tab: the templates kept under KEY_AI_WRITING_TEMPLATE_LIST, read again after each
 * data refresh.
 */
public class AIWritingTemplateListFragment extends BaseFragment<FragmentAiWritingTemplateListBinding> {

    /**
     * One adapter per fragment instance, made with no rows; it outlives a destroyed view and is
     * attached again to the new RecyclerView in onViewCreated.
     */
    private final BaseQuickAdapter<AIWritingTemplateListBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<AIWritingTemplateListBean, BaseViewHolder>(R.layout.item_ai_writing_template) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, AIWritingTemplateListBean item) {
                    holder.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvContent, item.getContent());
                }
            };

    public AIWritingTemplateListFragment() {
        super(R.layout.fragment_ai_writing_template_list);
    }

    public static AIWritingTemplateListFragment getInstance() {
        return new AIWritingTemplateListFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        showTemplates();
        // The event arrives on whatever thread posted it, and showTemplates touches views, so
        // delivery is moved to the main thread first.
        addDisposable(RxBus.getInstance().toObservable(ActionCallback.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> showTemplates()));
    }

    private void showTemplates() {
        // The anonymous TypeToken subclass keeps the generic element type, so the stored JSON is
        // read back as a List of beans rather than raw maps; a null result is handled below.
        List<AIWritingTemplateListBean> templates = CacheStore.getInstance(mContext).get("KEY_AI_WRITING_TEMPLATE_LIST",
                new TypeToken<List<AIWritingTemplateListBean>>() { }.getType());
        // setList with null leaves the adapter with an empty list, so a missing cache entry clears
        // old rows instead of keeping them.
        adapter.setList(templates);
        // Null and empty both show tvEmpty; a cached list of three templates hides it.
        mBinding.tvEmpty.setVisibility(templates == null || templates.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
