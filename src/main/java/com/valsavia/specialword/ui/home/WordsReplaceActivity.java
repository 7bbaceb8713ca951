/*
 * Screen that rewrites the user's input text using the synonym libraries they pick. refreshState
 * shows either a retry view or the data views, depending on whether SynonymRepository holds
 * synonyms. Once data exists, it loads the libraries off the main thread into a flow layout and
 * wires up the input and result boxes. Tapping a checkable library chip toggles it in
 * selectedSynonyms, the selection shared by the chips, the event subscription and execute. execute
 * runs replaceSynonyms in the background, shows the output and stores the selection in
 * SelectedListHolder, which loadSynonyms reads back on every reload.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.bean.SynonymsLibraryBean;
import com.valsavia.specialword.customview.SmoothCheckBox;
import com.valsavia.specialword.databinding.ActivityWordsReplaceBinding;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;

import java.util.ArrayList;
import java.util.List;

import app.net.api.emit.ValueEmitter;
import app.net.api.util.SegmentUtil;
import app.net.api.util.RxBus;
import app.net.api.util.PermissionChecker;
import app.net.api.app.SynonymEvent;
import app.core.module.helper.HintHelper;
import app.core.module.helper.NetErrorView;
import app.net.api.util.DictionarySyncLoader;
import app.core.module.helper.SelectedListHolder;
import app.net.api.util.SynonymRepository;

/**
 * 按所选词库替换文本
 */
public class WordsReplaceActivity extends BaseLightBarTxtActivity<ActivityWordsReplaceBinding> {

    /**
     * Libraries ticked for replacement, matched by the bean's equals in contains and remove.
     * loadSynonyms replaces the whole list with SelectedListHolder's, so ticks made since the last
     * successful execute are dropped on reload.
     */
    public ArrayList<SynonymsLibraryBean> selectedSynonyms = new ArrayList<>();

    private void onLibraryClick(View view){
        // Passes this activity's own intent along, so its extras, such as background_color, reach
        // the library screen.
        WordsReplaceLibraryActivity.start(context,getIntent());
    }

    public static void start(Context context,int backgroundColor){
        Intent intent = new Intent(context, WordsReplaceActivity.class);
        // Kept in the intent that onLibraryClick and the detail chip forward unchanged.
        intent.putExtra("background_color",backgroundColor);
        context.startActivity(intent);
    }

    private void onHintClick(View view) {
        HintHelper.show(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.u;
    }

    @Override
    public void initView() {
        binding.clLibrary.setOnClickListener(this::onLibraryClick);
        binding.clHint.setOnClickListener(this::onHintClick);
        // refreshState runs before the subscription below, so the first chip load happens without
        // waiting for any event.
        refreshState();
        // A SynonymEvent with an id removes the first selected library whose id equals it, and an
        // event without an id skips that step; the chips are reloaded in both cases.
        addDisposable(RxBus.getInstance().toObservable(SynonymEvent.class).subscribe(deleteEvent -> {
            if (deleteEvent.getId() != null) {
                SynonymsLibraryBean selected = null;
                for (SynonymsLibraryBean item : WordsReplaceActivity.this.selectedSynonyms) {
                    if (item.getId().equals(deleteEvent.getId())) {
                        selected = item;
                        break;
                    }
                }
                if (selected != null) {
                    WordsReplaceActivity.this.selectedSynonyms.remove(selected);
                }
            }
            loadSynonyms();
        }));
    }

    public final void refreshState() {
        // Data views are shown only once the repository holds synonyms. Otherwise an error
        // view with a retry action takes the place of any earlier one.
        if (!SynonymRepository.getInstance().hasSynonyms()) {
            binding.fl.setVisibility(View.VISIBLE);
            binding.groupData.setVisibility(View.GONE);
            binding.fl.removeAllViews();
            binding.fl.addView(NetErrorView.create(context, WordsReplaceActivity.this::retryCheck));
        } else {//已经同步好了
            binding.fl.setVisibility(View.GONE);
            binding.groupData.setVisibility(View.VISIBLE);
            loadSynonyms();
            // Every pass through this branch, including one after a retry, attaches new text
            // watchers and empties both boxes.
            bindListeners();
        }
    }

    public final void loadSynonyms() {
        // ThreadUtils.executeByIo runs doInBackground on an IO thread and delivers onSuccess on
        // the main thread, where the views are changed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<SynonymsLibraryBean>>() {
            @Override
            public List<SynonymsLibraryBean> doInBackground() throws Throwable {
                return SynonymRepository.getInstance().getLibrariesWithCustom();
            }

            @Override
            public void onSuccess(List<SynonymsLibraryBean> words) {
                // A null or empty result leaves the current chips in place rather than clearing
                // them.
                if (words != null && words.size() != 0) {
                    binding.flowlayout.removeAllViews();
                    // The selection is refreshed before the chips are built because createItemView
                    // reads it for each checkbox's initial tick.
                    selectedSynonyms = SelectedListHolder.getSelected();
                    // The icon edge is 4.25% of the screen width, truncated: a 1080-pixel-wide
                    // screen gives 45.9, so 45 px.
                    int size = (int) (ScreenUtils.getScreenWidth() * 0.0425f);
                    for(SynonymsLibraryBean item:words){
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Right and bottom margins of 5dp space the chips apart.
                        params.setMargins(0, 0, SizeUtils.dp2px(5.0f), SizeUtils.dp2px(5.0f));
                        binding.flowlayout.addView(createItemView(item,size),params);
                    }
                }
            }
        });
    }

    public final View createItemView(SynonymsLibraryBean item, int size) {
        //单词库
        View view = View.inflate(context, R.layout.bi, null);
        ImageView imageView = view.findViewById(R.id.k2);
        TextView textView = view.findViewById(R.id.ub);
        SmoothCheckBox checkBox = view.findViewById(R.id.checkbox);
        textView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // A negative library id marks an entry that opens the detail screen instead of being
        // ticked; it shows the image, sized to the square edge, and hides the checkbox.
        if (item.getLibraryId() < 0) {
            imageView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = size;
            params.height = size;
            imageView.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When OrderBeanV2.hasPayNoViP() is true and PermissionChecker.check fails,
                    // the purchase screen opens instead of the detail screen.
                    if(OrderBeanV2.hasPayNoViP()&&!PermissionChecker.check(getActivity())){
                        PayUtils.gotoBuyViPUI(WordsReplaceActivity.this);
                        return;
                    }
                    WordsReplaceLibraryDetailActivity.startDetail(context,getIntent());
                }
            });
        } else {//可勾选的词库
            imageView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = checkBox.getLayoutParams();
            params.width = size;
            params.height = size;

            // Touch is disabled so only the row's click listener changes the tick, which keeps the
            // checkbox and the list in step.
            checkBox.setTouchEnabled(false);
            checkBox.setChecked(selectedSynonyms.contains(item));
            // Editable libraries get their own fill and stroke colour on the checkbox.
            if (item.isEditable()) {
                checkBox.setCheckedFillColor(ContextCompat.getColor(context, R.color.ad));
                checkBox.setUncheckedStrokeColor(ContextCompat.getColor(context, R.color.ad));
            }
            checkBox.setLayoutParams(params);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loadSynonyms reassigns selectedSynonyms from SelectedListHolder, so a null
                    // list is replaced here before toggling.
                    if (selectedSynonyms == null) {
                        selectedSynonyms = new ArrayList<>();
                    }
                    // Toggle: a library already present is removed and an absent one is appended,
                    // so a tap never adds a duplicate.
                    if (selectedSynonyms.contains(item)) {
                        selectedSynonyms.remove(item);
                    } else {
                        selectedSynonyms.add(item);
                    }
                    // The tick is set from list membership after the toggle, so it matches the
                    // list.
                    checkBox.setChecked(selectedSynonyms.contains(item), true);
                }
            });
        }
        return view;
    }

    public final void retryCheck() {
        // Without a connection the copy is not attempted and a toast reports there is no network.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("暂无网络!");
            return;
        }
        DictionarySyncLoader.copySynonymsDb(new ValueEmitter<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // The screen is rebuilt only when the copy reports true.
                if (value) {
                    refreshState();
                } else {
                    // On false the retry view stays in place, so the user can tap retry again.
                    ToastUtils.showShort("请求失败！");
                }
            }
        });
    }

    public final void bindListeners() {
        binding.etInput.addTextChangedListener(new SegmentUtil() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // The paste icon shows only while the box is empty (INVISIBLE keeps its space
                // otherwise); the clear icon shows only while it has text (GONE when empty).
                binding.ivPasteInput.setVisibility(s.length() > 0 ? View.INVISIBLE : View.VISIBLE);
                binding.ivClearInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Clearing the box after the watcher is attached empties the input and lets the watcher
        // put the icons in their empty-text state.
        binding.etInput.setText("");
        binding.ivPasteInput.setOnClickListener(this::pasteInput);
        binding.ivClearInput.setOnClickListener(this::clearInput);

        binding.etResult.addTextChangedListener(new SegmentUtil() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Clear and copy for the result are enabled only while there is output.
                binding.ivClearResult.setEnabled(s.length() > 0);
                binding.ivCopyResult.setEnabled(s.length() > 0);
            }
        });
        binding.ivClearResult.setOnClickListener(this::clearResult);
        binding.ivCopyResult.setOnClickListener(this::copyResult);
        // Emptying the result after its watcher is attached starts the clear and copy icons in
        // their empty-text state.
        binding.etResult.setText("");
        binding.tvExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                execute();
            }
        });
    }

    private void pasteInput(View view) {
        // The clipboard text is trimmed and then replaces the whole input.
        binding.etInput.setText(ClipboardUtils.getText().toString().trim());
    }

    private void clearInput(View view) {
        binding.etInput.setText("");
    }

    private void copyResult(View view) {
        // The trimmed result goes to the clipboard, followed by a success toast.
        ClipboardUtils.copyText(binding.etResult.getText().toString().trim());
        ToastUtils.showShort("复制成功");
    }

    private void clearResult(View view) {
        binding.etResult.setText("");
    }

    public final void execute() {
        // The input is trimmed and captured here, so edits made while the task runs do not change
        // this replacement.
        String input = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort("输入不能为空");
            return;
        }
        // An empty input is reported before a missing selection, so at most one toast shows per
        // tap.
        if (selectedSynonyms == null || selectedSynonyms.size() == 0) {
            ToastUtils.showShort("请选择词库");
            return;
        }
        // The loading view stays up until onSuccess or onFail dismisses it.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The IO thread reads the same selectedSynonyms list object that the chips toggle.
                return SynonymRepository.getInstance().replaceSynonyms(selectedSynonyms, input);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                binding.etResult.setText(result);
                // The selection is saved only after a successful replace, which makes it the list
                // that later loadSynonyms calls restore.
                SelectedListHolder.setSelected(selectedSynonyms);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // On failure the result box keeps its previous text and the selection is not
                // saved.
                dismissLoading();
                ToastUtils.showShort("替换失败！");
            }
        });
    }
}
