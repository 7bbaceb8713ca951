/*
 * Main screen of the app: sets up a four-tab bottom navigation whose fragments come from
 * getFragments, raises the font scale when elder mode is on, and wires a refresh button. The order
 * in getFragments fixes each tab index. onBackPressed uses that index to find the current
 * fragment, and selectTab lets other code switch tabs.
 */
package com.valsavia.specialword.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.handwriting.ui.AIWritingTemplateListFragment;
import com.valsavia.specialword.base.BaseFullScreenActivity;
import com.valsavia.specialword.customview.BottomNavigation;
import com.valsavia.specialword.databinding.ActivityMainBinding;
import com.valsavia.specialword.ui.home.DiscoverFragment;
import com.valsavia.specialword.ui.word.WordFragment;

import java.util.ArrayList;

import com.app.util.manager.ElderModeManager;
import app.net.api.util.RxBus;
import com.app.util.callback.ActionCallback;
import com.blankj.utilcode.util.ScreenUtils;

public class MainActivity extends BaseFullScreenActivity<ActivityMainBinding> {

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Elder mode enlarges all text
        if (ElderModeManager.getElderMode() == 1) {
            Configuration con = res.getConfiguration(); //获得设置对象
            // The fixed 1.5 scale is written back into the Resources on each call while the mode
            // is 1, so sp sizes grow by half (14sp renders like 21sp).
            con.fontScale = 1.5f;
            res.updateConfiguration(con, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    @Override
    public void initView() {
        BottomNavigation nav = binding.nav;
        BottomNavigation.Builder builder = new BottomNavigation.Builder(this);
        // Titles (Home, Writing, Samples, Mine) and icons follow the same order as getFragments.
        builder.setTitles(new String[]{"首页", "写作", "字样", "我的"});
        // Sizes follow screen width: on a 1080 px wide screen each item is 135 px wide and the bar
        // is about 70 px high.
        builder.setItemWidth(ScreenUtils.getScreenWidth() / 8);
        builder.setHeight(ScreenUtils.getScreenWidth() * 0.065f);
        builder.setSelectedColor(ContextCompat.getColor(context, R.color.bm));
        builder.setUnselectedColor(ContextCompat.getColor(context, R.color.is));
        builder.setIcons(new int[]{R.drawable.e3, R.drawable.eq, R.drawable.e1, R.drawable.es});
        builder.setFragments(getFragments());
        builder.setContainerId(R.id.container);
        builder.setFragmentManager(getSupportFragmentManager());
        nav.setHelper(builder.build());

        binding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enable the button after the refresh delay
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                },2000L);
                v.startAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.ac));
                // Disabling blocks repeat taps until the delayed task above re-enables the button
                // two seconds later.
                v.setEnabled(false);
                RxBus.getInstance().init(new ActionCallback());
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The shown word tab takes the back press first, when it can go back itself.
        Fragment fragment = binding.nav.helper.fragments.get(binding.nav.getCurPosition());
        if ((fragment instanceof WordFragment) && ((WordFragment) fragment).onBackPressed()) {
            return;
        }
        // Back from any tab other than the first returns to tab 0, and only on tab 0 does the
        // activity handle back normally.
        if (binding.nav.getCurPosition() != 0) {
            binding.nav.setCurTab(0);
            return;
        }
        super.onBackPressed();
    }
    /**
     * Builds a new list on each call, and its order defines tab indexes 0 to 3.
     */
    public final ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(DiscoverFragment.getInstance());
        fragments.add(AIWritingTemplateListFragment.getInstance());
        fragments.add(WordFragment.getInstance());
        fragments.add(new ProfileFragment());
        return fragments;
    }

    /**
     * Uses the same indexes as getFragments.
     */
    public void selectTab(int i) {
        binding.nav.setCurTab(i);
    }
}
