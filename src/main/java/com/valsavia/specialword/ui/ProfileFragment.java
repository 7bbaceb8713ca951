/*
 * Profile tab fragment whose only behaviour is opening the elder mode settings screen.
 */
package com.valsavia.specialword.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.base.BaseFragment;
import com.valsavia.specialword.databinding.FragmentProfileBinding;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {
    public ProfileFragment() {
        // The layout resource is handed to BaseFragment, which supplies the mBinding and mContext
        // used below.
        super(R.layout.as);
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.tvElderMode.setOnClickListener(v -> startActivity(new Intent(mContext, OldManModeActivity.class)));
    }
}
