package com.valsavia.specialword.ui;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.databinding.FragmentProfileBinding;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {
    public ProfileFragment() {
        super(R.layout.as);
    }

    /**
     * Returns a new fragment on every call; no instance is shared.
     */
    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }
}
