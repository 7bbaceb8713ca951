/*
 * A text checker that matches typed text against word groups the user ticks, then lists the
 * matches and shows a marked-up or pinyin version of the text. On start it shows one of two
 * states. If the repository is not ready, it shows an empty view that fetches the dictionary. If
 * it is ready, it builds a tappable chip for each word group, wires the input and result boxes,
 * and sets up a bottom sheet for the matches. Both check actions validate input and selection,
 * lock the sheet, run the repository call on an IO thread, and get matches through a ValueEmitter
 * that fills the sheet via showResult and saves the selection. selectedWords and
 * bottomSheetBehavior are shared by these paths, and bottomSheetBehavior stays null until
 * setupBottomSheet runs.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.bean.SensitiveJsonBean;
import com.valsavia.specialword.customview.SmoothCheckBox;
import com.valsavia.specialword.databinding.ActivitySensitiveCheckBinding;
import com.valsavia.specialword.delegate.SensitiveDelegate;
import com.valsavia.specialword.entity.SensitiveEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.net.api.emit.ValueEmitter;
import app.net.api.util.SegmentUtil;
import app.net.api.util.HintDialog;
import app.net.api.util.SensitiveRepository;
import app.net.api.util.ViewFactory;
import app.net.api.util.DictionarySyncLoader;
import app.net.api.util.SelectionStore;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClipboardUtils;

public class SensitiveCheckActivity extends BaseLightBarTxtActivity<ActivitySensitiveCheckBinding> {

    /**
     * Created only in setupBottomSheet, so it is null while the repository is not ready; the arrow
     * handler and collapseWordsSheet return early in that case.
     */
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;
    /**
     * Created in setupBottomSheet; showResult fills it with the sorted matches or swaps in an
     * empty-state adapter.
     */
    public SensitiveDelegate delegate;
    /**
     * Word groups currently ticked. It is loaded from SelectionStore when the chips are built,
     * toggled by chip taps, and handed to both checks, which refuse to run while it is null or
     * empty.
     */
    public ArrayList<SensitiveJsonBean> selectedWords;


    @Override
    public int getLayoutId() {
        return R.layout.r;
    }

    @Override
    public void initView() {
        binding.clHint.setOnClickListener(this::onHintClick);
        // The arrow only toggles between expanded and collapsed; from any other state, such as
        // hidden, a tap expands the sheet.
        binding.ivWordsArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior == null) {
                    return;
                }
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        initCheckState();
    }

    /**
     * When the repository is not ready, an empty view is shown whose action goes through
     * loadWordsFromNet. A successful load calls this method again and takes the ready branch.
     */
    public final void initCheckState() {
        if (!SensitiveRepository.getInstance().isReady()) {
            binding.fl.setVisibility(View.VISIBLE);
            binding.groupData.setVisibility(View.GONE);
            binding.fl.addView(ViewFactory.createEmptyView(context, this::loadWordsFromNet));

        } else {
            //已经初始化了
            binding.fl.setVisibility(View.GONE);
            binding.groupData.setVisibility(View.VISIBLE);
            //加载敏感词
            loadSensitiveWords();
            // On the first ready pass this runs before setupBottomSheet, so any collapse triggered
            // by the empty-text listener finds bottomSheetBehavior null and returns early.
            bindInputListeners();

            // Leaves the sheet hidden and locked until a check reports results.
            setupBottomSheet();
        }
    }

    public final void bindInputListeners() {
        //输入监听
        binding.etInput.addTextChangedListener(new SegmentUtil() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Empty input shows the paste icon, hides the clear icon and disables both checks;
                // any text flips all four.
                binding.ivPasteInput.setVisibility(s.length() > 0 ? View.INVISIBLE : View.VISIBLE);
                binding.ivClearInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                binding.tvDetect.setEnabled(s.length() > 0);
                binding.tvPinyin.setEnabled(s.length() > 0);
                // Clearing the input also collapses and locks the sheet and resets its header, so
                // results from older text are not left open.
                if (s.length() <= 0) {
                    collapseWordsSheet(true);
                }
            }
        });
        //初始化输入内容
        binding.etInput.setText("");
        binding.ivPasteInput.setOnClickListener(this::pasteInput);
        binding.ivClearInput.setOnClickListener(this::clearInput);

        //结果监听
        binding.etResult.addTextChangedListener(new SegmentUtil() {
            @Override
            public void onAfterTextChanged(Editable s) {
                binding.ivClearResult.setEnabled(s.length() > 0);
                binding.ivCopyResult.setEnabled(s.length() > 0);
            }
        });

        binding.ivClearResult.setOnClickListener(this::clearResult);
        binding.ivCopyResult.setOnClickListener(this::copyResult);
        // Same pattern as the input box: copy and clear start disabled for an empty result.
        binding.etResult.setText("");

        binding.tvDetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDetect();
            }
        });

        binding.tvPinyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPinyin();
            }
        });
    }

    private void pasteInput(View view) {
        // Replaces the whole input with the trimmed clipboard text rather than inserting at the
        // cursor.
        binding.etInput.setText(ClipboardUtils.getText().toString().trim());

    }


    private void clearInput(View view) {
        binding.etInput.setText("");
    }

    private void clearResult(View view) {
        binding.etResult.setText("");

    }

    private void copyResult(View view) {
        // toString drops any highlight spans, so only plain trimmed text is copied.
        ClipboardUtils.copyText(binding.etResult.getText().toString().trim());
        ToastUtils.showShort("复制成功");
    }

    /**
     * Called from the ValueEmitter passed to the repository inside doInBackground, so the sort
     * runs on the calling thread while all view work is posted with runOnUiThread.
     */
    public final void showResult(List<SensitiveEntity> result) {
        if (result.size() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    delegate.clear();
                    // With no matches, the list gets the empty adapter from ViewFactory instead of
                    // data.
                    delegate.setAdapter(ViewFactory.createAdapter(context));
                    binding.tvWords.setText("暂未查询到敏感词");
                    //展开当前内容
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.setDraggable(true);
                    }
                }
            });
        } else {
            // A one-element array lets the anonymous Runnable read the longest word found by the
            // loop. A tie picks the later word: for "ab", "cd", "e" the result is "cd".
            // updateTextWidth sizes the word column from it.
            final String[] str = {""};
            for (SensitiveEntity sensitiveEntity : result) {
                str[0] = (str[0].length() > sensitiveEntity.getWord().length() ? str[0] : sensitiveEntity.getWord());
            }
            // Sorts the caller's list in place by begin offset, ascending, so matches are listed
            // in text order.
            Collections.sort(result, new Comparator<SensitiveEntity>() {
                @Override
                public int compare(SensitiveEntity o1, SensitiveEntity o2) {
                    return o1.getBegin() - o2.getBegin();
                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    delegate.clear();
                    delegate.setData(result);
                    delegate.updateTextWidth(str[0]);
                    binding.tvWords.setText("共查询到" + result.size() + "个敏感词");
                    //展开当前内容

                    if (bottomSheetBehavior != null) {
                        // Expanding the sheet and making it draggable again undoes the lock that
                        // collapseWordsSheet(false) set before the check.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.setDraggable(true);
                    }
                }
            });
        }
    }

    private void onHintClick(View view) {
        HintDialog.show(this);
    }

    public final void loadSensitiveWords() {
        // The words are read on an IO thread; a null or empty list leaves any existing chips
        // untouched.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<SensitiveJsonBean>>() {
            @Override
            public List<SensitiveJsonBean> doInBackground() throws Throwable {
                return SensitiveRepository.getInstance().loadWords();
            }

            @Override
            public void onSuccess(List<SensitiveJsonBean> words) {
                //初始化敏感词
                if (words != null && words.size() != 0) {
                    // Old chips are removed first so a rebuild does not duplicate them.
                    binding.flowlayout.removeAllViews();
                    // The saved selection is matched to these beans with contains, so ticks carry
                    // over only for beans the list finds equal.
                    selectedWords = SelectionStore.load();

                    //按屏幕宽度比例计算CheckBox的宽高
                    int w = (int) (ScreenUtils.getScreenWidth() * 0.0425f);

                    for (SensitiveJsonBean word : words) {
                        View view = View.inflate(context, R.layout.bi, null);
                        SmoothCheckBox chk = view.findViewById(R.id.checkbox);
                        ViewGroup.LayoutParams layoutParams = chk.getLayoutParams();
                        layoutParams.width = w;
                        layoutParams.height = w;
                        // With touch off, the box never toggles on its own; only the row's click
                        // listener changes it, which keeps it in step with selectedWords.
                        chk.setTouchEnabled(false);
                        chk.setLayoutParams(layoutParams);
                        chk.setChecked(selectedWords.contains(word), false);
                        // gl_color must be a string Color.parseColor accepts, such as #RRGGBB;
                        // otherwise it throws.
                        chk.setCheckedFillColor(Color.parseColor(word.getGl_color()));
                        chk.setUncheckedStrokeColor(Color.parseColor(word.getGl_color()));

                        TextView tvName = view.findViewById(R.id.ub);
                        tvName.setText(TextUtils.isEmpty(word.getType()) ? "" : word.getType());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Creates the list on first tap if none was loaded.
                                if (selectedWords == null) {
                                    selectedWords = new ArrayList<>();
                                }
                                if (selectedWords.contains(word)) {
                                    //已选中移除
                                    selectedWords.remove(word);
                                } else {
                                    //未选中添加
                                    selectedWords.add(word);
                                }

                                // Redraws the box with animation from the list's new contents, not
                                // by flipping its old state.
                                chk.setChecked(selectedWords.contains(word), true);
                            }
                        });
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // A 5 dp gap to the right and below each chip spaces them in the flow
                        // layout.
                        params.setMargins(0, 0, SizeUtils.dp2px(5), SizeUtils.dp2px(5));
                        binding.flowlayout.addView(view, params);

                    }
                }
            }
        });

    }

    /**
     * Same checks and flow as checkDetect, but the repository returns a String, which goes into
     * the result box.
     */
    public final void checkPinyin() {
        String input = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort("输入不能为空");
            return;
        }
        if (selectedWords == null || selectedWords.size() == 0) {
            ToastUtils.showShort("请至少勾选一组敏感词/违禁词");
            return;
        }
        // The sheet stays locked while the check runs. showResult or checkFailed makes it
        // draggable again.
        collapseWordsSheet(false);
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The live selectedWords list is passed in, and the emitter may fire before this
                // call returns the pinyin text.
                return SensitiveRepository.getInstance().checkWords(input, selectedWords, new ValueEmitter<List<SensitiveEntity>>() {
                    @Override
                    public void onNext(List<SensitiveEntity> data) {
                        // The selection is saved only when the repository emits matches, so a
                        // check that fails before emitting does not save it.
                        showResult(data);
                        //存起来
                        SelectionStore.save(selectedWords);
                    }
                });
            }

            @Override
            public void onSuccess(String pinyin) {
                // onSuccess closes the loading dialog; a null or empty string clears the result
                // box.
                dismissLoading();
                binding.etResult.setText(TextUtils.isEmpty(pinyin) ? "" : pinyin);
            }

            @Override
            public void onFail(Throwable t) {
                // After the base handling, checkFailed closes the dialog and unlocks the sheet.
                super.onFail(t);
                checkFailed();
            }
        });


    }

    /**
     * A check that threw: closes the loading dialog, unlocks the sheet and says so.
     */
    public final void checkFailed() {
        dismissLoading();
        bottomSheetBehavior.setDraggable(true);
        ToastUtils.showShort("检测失败！");
    }

    /**
     * revert true resets the header for cleared input. The checks pass false, keeping the header
     * until showResult overwrites it.
     */
    public final void collapseWordsSheet(boolean revert) {
        if (bottomSheetBehavior == null) {
            return;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // The sheet is locked in every state, not only after a collapse; showResult and
        // checkFailed unlock it.
        bottomSheetBehavior.setDraggable(false);
        if (revert) {
            binding.tvWords.setText("暂未查询到敏感词");
        }
    }

    public final void setupBottomSheet() {
        //动态改变相关高度
        ViewGroup.LayoutParams layoutParams = binding.clWords.getLayoutParams();
        // The sheet is 35 % of screen height, e.g. 2400 px gives 840 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.35f);
        binding.clWords.setLayoutParams(layoutParams);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clWords);
        // The peek height is 10 % of screen width plus 25 dp, e.g. 108 px + 25 dp on a 1080 px
        // screen.
        bottomSheetBehavior.setPeekHeight((int) (ScreenUtils.getScreenWidth() * 0.1f) + SizeUtils.dp2px(25));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // rotation() animates to an absolute angle, so 180 points the arrow one way
                    // and 360 returns it upright.
                    binding.ivWordsArrow.animate().rotation(180);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.ivWordsArrow.animate().rotation(360);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The sheet starts hidden and locked, so nothing shows before the first check result.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setDraggable(false);

        // The delegate is built after the behavior, so it exists before any check can call
        // showResult.
        delegate = new SensitiveDelegate(this);

    }

    /**
     * Validates like checkPinyin, then asks for highlighted text; the returned SpannableString
     * keeps its spans in the result box.
     */
    public final void checkDetect() {
        String input = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort("输入不能为空");
            return;
        }
        if (selectedWords == null || selectedWords.size() == 0) {
            ToastUtils.showShort("请至少勾选一组敏感词/违禁词");
            return;
        }
        collapseWordsSheet(false);
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<SpannableString>() {
            @Override
            public SpannableString doInBackground() throws Throwable {
                return SensitiveRepository.getInstance().highlightWords(input, selectedWords, new ValueEmitter<List<SensitiveEntity>>() {
                    @Override
                    public void onNext(List<SensitiveEntity> data) {
                        showResult(data);
                        //存起来
                        SelectionStore.save(selectedWords);
                    }
                });
            }

            @Override
            public void onSuccess(SpannableString spannable) {
                dismissLoading();
                // TextUtils.isEmpty treats both null and zero length as empty and clears the box.
                binding.etResult.setText(TextUtils.isEmpty(spannable) ? "" : spannable);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                checkFailed();
            }
        });

    }

    public final void loadWordsFromNet() {
        // The connection check comes first, so no request is made while offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("暂无网络!");
            return;
        }
        DictionarySyncLoader.loadSensitiveWords(new ValueEmitter<Boolean>() {
            @Override
            public void onNext(Boolean loaded) {
                if (loaded) {
                    initCheckState();
                } else {
                    // A false result only shows a toast and leaves the empty view in place for
                    // another try.
                    ToastUtils.showShort("请求失败！");
                }
            }
        });

    }


    /**
     * Opens the screen and passes color as an int extra under the key background_color.
     */
    public static void start(Context context, int color) {
        Intent intent = new Intent(context, SensitiveCheckActivity.class);
        intent.putExtra("background_color", color);
        context.startActivity(intent);
    }
}
