package com.valsavia.specialword.ui.phrase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.bean.PhraseTabBean;
import com.valsavia.specialword.bean.PhraseTabBeanDao;
import com.valsavia.specialword.databinding.FragmentPhraseDataChildBinding;
import com.valsavia.specialword.delegate.PhraseDelegate;

import java.util.List;

import app.net.api.common.EmptyView;
import app.net.api.common.db.DbHelper;
import app.support.base.api.PermissionCallback;
import common.base.base.CacheStore;
import u96b0u5fe8u6367u7ca2u8c16u756bu5f1bu600cu7cceu9d03.u589cu7e1du8bcdu90b7.u589cu7e1du8bcdu90b7.u7cf4u7f0cu7a5du544du8e0fu5701u9333u4fc4u66f9u5569u58c0u6625.u9a47u6821u6c89u5143u7505_2;

/**
 * Page for one phrase tab. The tab is identified by the pair of tab name and parent id that
 * newInstance puts into the arguments.
 */
public class PhraseDataChildFragment extends BaseFragment<FragmentPhraseDataChildBinding> {

    private String mTabName;
    private int mParentID;

    public PhraseDataChildFragment() {
        super(R.layout.ar);
    }

    private PhraseDelegate mDelegate;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If a key is missing, mTabName stays null and mParentID stays 0, and those values are
        // still used in the query.
        if (getArguments() != null && getArguments().containsKey("tabName")) {
            mTabName = getArguments().getString("tabName");
        }
        if (getArguments() != null && getArguments().containsKey("parentId")) {
            mParentID = getArguments().getInt("parentId", 0);
        }
        // Selecting a phrase only copies it and shows a toast.
        mDelegate = new PhraseDelegate(this, mParentID, new PhraseDelegate.OnPhraseSelectListener() {
            @Override
            public void onSelect(CharSequence text) {
                PermissionCallback.copy(text);
                CacheStore.makeCustomToast(mContext, "复制成功 ！", 0, true).show();
            }
        });

        loadData();
    }

    private void loadData() {

        ThreadUtils.驇校沉元甅(new ThreadUtils.u6887u9236u8395_2<PhraseTabBean>() {
            @Override
            public void 经啜痃蛗壡(PhraseTabBean phraseTabBean) {
                // A missing row, a row with null data and a failed query all end here as the empty
                // view.
                if (phraseTabBean != null && phraseTabBean.getData() != null) {
                    mDelegate.setData(phraseTabBean.getData());
                } else {
                    //数据为空
                    mDelegate.showEmpty(EmptyView.create(mContext));
                }
            }

            @Override
            public PhraseTabBean 梇鈶莕() throws Throwable {
                // Exceptions are printed and turned into null rather than passed on.
                try {
                    u9a47u6821u6c89u5143u7505_2<PhraseTabBean> queryBuilder = DbHelper.getDatabase().getInstance().getPhraseTabBeanDao().queryBuilder();
                    queryBuilder.堈缀(PhraseTabBeanDao.Properties.ParentId.墜縝词邷(mParentID), PhraseTabBeanDao.Properties.TabName.墜縝词邷(mTabName));
                    List<PhraseTabBean> beans = queryBuilder.幥笗痻伵叆渏穬繟酵谑();
                    // When several rows match, only the first is used.
                    return beans.size() > 0 ? beans.get(0) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Only the tab name and parent id are passed, so the page reads its phrases from the database
     * itself. The bean must not be null.
     */
    public static Fragment newInstance(PhraseTabBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("tabName", bean.getTabName());
        bundle.putInt("parentId", bean.getParentId());
        Fragment fragment = new PhraseDataChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
