package app.net.api.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hankcs.algorithm.AhoCorasickDoubleArrayTrie;
import com.valsavia.specialword.bean.SynonymsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.net.api.emit.ValueEmitter;

/**
 * Splits text into the synonym words it holds; as a TextWatcher it hands each change of an input
 * on to onAfterTextChanged.
 */
public abstract class SegmentUtil implements TextWatcher {

    public abstract void onAfterTextChanged(Editable s);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    /**
     * Finds the synonym values in text and emits them in text order, left to right with the
     * longest word at each place and no two overlapping, so they can be replaced one after another.
     */
    public static void segment(String text, List<SynonymsBean> synonyms,
                               ValueEmitter<List<AhoCorasickDoubleArrayTrie.Hit<String>>> emitter) {
        TreeMap<String, String> words = new TreeMap<>();
        for (SynonymsBean bean : synonyms) {
            if (!TextUtils.isEmpty(bean.getValue())) {
                words.put(bean.getValue(), bean.getValue());
            }
        }
        List<AhoCorasickDoubleArrayTrie.Hit<String>> result = new ArrayList<>();
        if (!words.isEmpty() && !TextUtils.isEmpty(text)) {
            AhoCorasickDoubleArrayTrie<String> trie = new AhoCorasickDoubleArrayTrie<>();
            trie.build(words);
            List<AhoCorasickDoubleArrayTrie.Hit<String>> hits = trie.parseText(text);
            Collections.sort(hits, (a, b) -> a.begin != b.begin ? a.begin - b.begin : b.end - a.end);
            int end = 0;
            for (AhoCorasickDoubleArrayTrie.Hit<String> hit : hits) {
                if (hit.begin >= end) {
                    result.add(hit);
                    end = hit.end;
                }
            }
        }
        emitter.onNext(result);
    }
}
