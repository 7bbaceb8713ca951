/*
 * Shows the phrases of one tab and copies a tapped phrase to the clipboard. newInstance stores the
 * tab's name and parent id in the fragment arguments; onViewCreated reads them back, builds a
 * PhraseDelegate with a copy-on-select listener, then loads. loadData uses greenDAO on an IO
 * thread to find the PhraseTabBean matching both values, then gives that bean's data to the
 * delegate or shows an empty view.
 */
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
import app.net.api.util.dao.DaoHelper;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.greenrobot.greendao.query.QueryBuilder;

public class PhraseDataChildFragment extends BaseFragment<FragmentPhraseDataChildBinding> {

    /**
     * Stays null if the arguments lack "tabName"; the query then compares against null.
     */
    private String mTabName;
    /**
     * Defaults to 0 when the arguments lack "parentId".
     */
    private int mParentID;

    public PhraseDataChildFragment() {
        super(R.layout.ar);
    }

    private PhraseDelegate mDelegate;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("tabName")) {
            mTabName = getArguments().getString("tabName");
        }
        if (getArguments() != null && getArguments().containsKey("parentId")) {
            mParentID = getArguments().getInt("parentId", 0);
        }
        // Created before loadData because onSuccess calls into mDelegate.
        mDelegate = new PhraseDelegate(this, mParentID, new PhraseDelegate.OnPhraseSelectListener() {
            @Override
            public void onSelect(CharSequence text) {
                ClipboardUtils.copyText(text);
                ToastUtils.showShort("复制成功 ！");
            }
        });

        loadData();
    }

    private void loadData() {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<PhraseTabBean>() {
            @Override
            public void onSuccess(PhraseTabBean phraseTabBean) {
                // A null bean covers both "no matching row" and a swallowed query error, so either
                // one, or a bean with null data, shows the empty view.
                if (phraseTabBean != null && phraseTabBean.getData() != null) {
                    mDelegate.setData(phraseTabBean.getData());
                } else {
                    //数据为空
                    mDelegate.showEmpty(EmptyView.create(mContext));
                }
            }

            @Override
            public PhraseTabBean doInBackground() throws Throwable {
                try {
                    QueryBuilder<PhraseTabBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getPhraseTabBeanDao().queryBuilder();
                    // Both conditions must hold: with parentId 3 and tab name "A", a row with
                    // parentId 3 and tab name "B" is not returned.
                    queryBuilder.where(PhraseTabBeanDao.Properties.ParentId.eq(mParentID), PhraseTabBeanDao.Properties.TabName.eq(mTabName));
                    List<PhraseTabBean> beans = queryBuilder.list();
                    // When several rows match, only the first one in the query's result order is
                    // used.
                    return beans.size() > 0 ? beans.get(0) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * The bean itself is not kept; only its tab name and parent id travel in the arguments, and
     * the phrases are read from the database again in loadData.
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
