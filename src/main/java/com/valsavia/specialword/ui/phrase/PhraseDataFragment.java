/*
 * Shows one category of phrase tabs, chosen by the "type" argument, as a side tab list next to a
 * ViewPager2 whose pages each hold one tab's content. onViewCreated reads the type, wires the tab
 * delegate to the pager and subscribes to two RxBus events, then loads tabs from the local
 * database. loadDbData queries on an IO thread and hands the result to initTabAndFragment, which
 * builds either an empty view or the pager. A network refresh never updates the UI directly: it
 * posts PhraseTabsUpdatedEvent, and only the instance whose type matches the event reloads from
 * the database.
 */
package com.valsavia.specialword.ui.phrase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.bean.PhraseTabBean;
import com.valsavia.specialword.bean.PhraseTabBeanDao;
import com.valsavia.specialword.databinding.FragmentPhraseDataBinding;
import com.valsavia.specialword.delegate.TabDelegate;

import java.util.List;

import app.net.api.util.RxBus;
import com.shared.core.callback.RetryCallback;
import com.shared.core.event.PhraseTabsUpdatedEvent;
import com.shared.core.event.PhraseReloadEvent;
import com.shared.core.util.EmptyViewHelper;
import app.net.api.util.DictionarySyncLoader;
import app.net.api.util.dao.DaoHelper;
import com.blankj.utilcode.util.ScreenUtils;

import io.reactivex.functions.Consumer;
import org.greenrobot.greendao.query.QueryBuilder;

public class PhraseDataFragment extends BaseFragment<FragmentPhraseDataBinding> {
    /**
     * Used as the ParentId filter in the database query and to match PhraseTabsUpdatedEvent; stays
     * 0 when no arguments are set.
     */
    private int mClassType = 0;
    private TabDelegate mDelegate;

    public PhraseDataFragment() {
        super(R.layout.aq);
    }

    /**
     * Stores the type in arguments so it can be read back in onViewCreated, including after the
     * fragment is recreated.
     */
    public static PhraseDataFragment getInstance(int type) {
        PhraseDataFragment phraseDataFragment = new PhraseDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        phraseDataFragment.setArguments(bundle);
        return phraseDataFragment;
    }

    /**
     * Clearing the delegate first keeps repeated reloads from stacking old tabs on top of new
     * ones.
     */
    private void initTabAndFragment(List<PhraseTabBean> data) {
        mDelegate.clear();
        if (data.size() == 0) {
            //空布局
            resetWidth(mBinding.viewPager, 0);
            // With no tabs, the pager is hidden and the tab list takes the full screen width so
            // the empty view can fill it.
            resetWidth(mBinding.recyclerView, ScreenUtils.getScreenWidth());

            // Retry goes to the network, not the database, because the database has just returned
            // nothing for this type.
            mDelegate.setEmptyView(EmptyViewHelper.create(mContext, new RetryCallback() {
                @Override
                public void onRetry() {
                    //请求网络
                    refreshDataFromNet();
                }
            }));

        } else {
            // The pager gets 80% and the tab list 20% of the screen width; for example, on a 1080
            // px screen resetWidth truncates these to 864 and 216.
            resetWidth(mBinding.viewPager, ScreenUtils.getScreenWidth() * 0.8f);
            resetWidth(mBinding.recyclerView, ScreenUtils.getScreenWidth() * 0.2f);

            mDelegate.setData(data);
            // Swiping is turned off so pages change only through tab selection in the delegate.
            mBinding.viewPager.setUserInputEnabled(false);
            mBinding.viewPager.setAdapter(new FragmentStateAdapter(PhraseDataFragment.this) {
                @Override
                public int getItemCount() {
                    return mDelegate.getData().size();
                }

                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Each page is built from the tab at the same position in the delegate's data,
                    // so getItemCount and this list must stay in step.
                    return PhraseDataChildFragment.newInstance((PhraseTabBean) mDelegate.getData().get(position));
                }
            });
        }
    }

    private void loadDbData() {
        // The query runs off the main thread; onSuccess is delivered back on the main thread,
        // where touching views is allowed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<PhraseTabBean>>() {
            @Override
            public List<PhraseTabBean> doInBackground() throws Throwable {
                QueryBuilder<PhraseTabBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getPhraseTabBeanDao().queryBuilder();
                // filter tabs by ParentId against this page's type
                queryBuilder.where(PhraseTabBeanDao.Properties.ParentId.eq(mClassType));
                return queryBuilder.list();
            }

            @Override
            public void onSuccess(List<PhraseTabBean> result) {
                initTabAndFragment(result);
            }
        });
    }

    private void refreshDataFromNet() {
        // Without a connection it shows a toast and makes no request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("暂无网络!");
            return;
        }
        DictionarySyncLoader.loadPhraseTabs(result -> {
            if (result != null) {
                // The result is broadcast rather than applied here; subscribers reload from the
                // database if the event's type matches theirs.
                RxBus.getInstance().post(new PhraseTabsUpdatedEvent(result));
            } else {
                //加载失败
                ToastUtils.showShort("请求失败！");
            }
        });
    }


    private void resetWidth(View view, float width) {
        // A width of exactly 0 hides the view (GONE) instead of leaving a zero-width visible view.
        view.setVisibility(width == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The float is truncated toward zero, not rounded.
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mClassType = getArguments().getInt("type", 0);
        }

        // The delegate must exist before loadDbData runs, because initTabAndFragment calls into
        // it.
        mDelegate = new TabDelegate(this, new TabDelegate.OnTabChangeListener() {
            @Override
            public void onTabSelected(int pos) {
                // Passing false jumps straight to the page without a scroll animation.
                mBinding.viewPager.setCurrentItem(pos, false);
            }
        });

        addDisposable(
                RxBus.getInstance()
                        .toObservable(PhraseTabsUpdatedEvent.class)
                        .subscribe(new Consumer<PhraseTabsUpdatedEvent>() {
                            @Override
                            public void accept(PhraseTabsUpdatedEvent event) throws Exception {
                                // Ignores updates meant for other categories.
                                if (mClassType == event.getType()) {
                                    loadDbData();
                                }
                            }
                        })
        );

        addDisposable(
                RxBus.getInstance()
                        .toObservable(PhraseReloadEvent.class)
                        .subscribe(new Consumer<PhraseReloadEvent>() {
                            @Override
                            public void accept(PhraseReloadEvent event) throws Exception {
                                // This event is not filtered by type, so every instance that
                                // receives it starts its own network refresh.
                                refreshDataFromNet();
                            }
                        })
        );

        // The first load reads only the database; the network is hit only on retry or a
        // PhraseReloadEvent.
        loadDbData();
    }
}
