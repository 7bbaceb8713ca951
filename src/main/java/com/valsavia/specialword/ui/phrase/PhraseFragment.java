/*
 * Hosts the four phrase categories as a swipeable ViewPager2 with a matching top tab bar, each
 * page being a PhraseDataFragment. The pager's position is passed straight through as the category
 * type, so page 0 shows type 0 and so on up to 3. The tab bar and pager keep each other in sync:
 * selecting a tab moves the pager, and a settled page change moves the selected tab.
 */
package com.valsavia.specialword.ui.phrase;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.databinding.FragmentPhraseBinding;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class PhraseFragment extends BaseFragment<FragmentPhraseBinding> {
    public PhraseFragment() {
        super(R.layout.ap);
    }

    public static PhraseFragment getInstance() {
        return new PhraseFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only this list's size is read, by getItemCount; the pages themselves are created again
        // in createFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PhraseDataFragment.getInstance(0));
        fragments.add(PhraseDataFragment.getInstance(1));
        fragments.add(PhraseDataFragment.getInstance(2));
        fragments.add(PhraseDataFragment.getInstance(3));

        // Titles are matched to pages by index, so this list must keep the same length and order
        // as the pages.
        List<String> title = new ArrayList<>();
        title.add("短语");
        title.add("颜字");
        title.add("图案");
        title.add("符号");

        mBinding.viewPager.setAdapter(new FragmentStateAdapter(PhraseFragment.this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position doubles as the category type, which lines up with the four instances
                // above.
                return PhraseDataFragment.getInstance(position);
            }
        });

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            // A copy of i is needed because the anonymous class can capture only an effectively
            // final variable.
            int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mBinding.tabLayout.setTabData(tabEntities);

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves with the default smooth scroll, which in turn fires onPageSelected below.
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Setting the already selected tab here closes the loop without changing the pager
                // again.
                mBinding.tabLayout.setCurrentTab(position);
            }
        });
    }
}
