package com.valsavia.specialword.ui.word;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.valsavia.specialword.ui.phrase.PhraseFragment;

/**
 * The phrase tab: hosts PhraseFragment.
 */
public class WordFragment extends Fragment {

    public WordFragment() {
        super(R.layout.fragment_word);
    }

    public static WordFragment getInstance() {
        return new WordFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.wordContainer, PhraseFragment.class, null).commit();
        }
    }

    /**
     * Takes a back press when a screen opened inside this tab can go back; false leaves it to the
     * activity.
     */
    public boolean onBackPressed() {
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
