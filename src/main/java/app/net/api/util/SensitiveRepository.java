/*
 * Reads the sensitive-word groups from the database and searches a text for the words of the
 * chosen groups. find maps each word to the groups that list it, runs an Aho-Corasick trie over
 * the text, and keeps the longest non-overlapping hits. checkWords and highlightWords both start
 * from those hits: one rebuilds the text with each hit in pinyin, the other colours the hits. Both
 * emit the same SensitiveEntity list before returning. The trie is rebuilt on every call, so
 * changed groups take effect at once.
 */
package app.net.api.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.hankcs.algorithm.AhoCorasickDoubleArrayTrie;
import com.valsavia.specialword.bean.SensitiveJsonBean;
import com.valsavia.specialword.entity.SensitiveEntity;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.net.api.emit.ValueEmitter;
import app.net.api.util.dao.DaoHelper;

/**
 * The sensitive-word groups of the sensitive-word table, and the search of a text for the words of
 * the groups the user ticked.
 */
public class SensitiveRepository {

    /**
     * The single shared instance keeps no state of its own; each call reads the database through
     * DaoHelper.
     */
    private static final SensitiveRepository INSTANCE = new SensitiveRepository();

    public static SensitiveRepository getInstance() {
        return INSTANCE;
    }

    /** Whether the sensitive-word table holds any group. */
    public boolean isReady() {
        return DaoHelper.getInstance().getDaoSession().getSensitiveJsonBeanDao().count() > 0;
    }

    public List<SensitiveJsonBean> loadWords() {
        return DaoHelper.getInstance().getDaoSession().getSensitiveJsonBeanDao().loadAll();
    }

    /**
     * Emits the words found and returns the text with each of them written in pinyin.
     */
    public String checkWords(String text, List<SensitiveJsonBean> groups, ValueEmitter<List<SensitiveEntity>> emitter) {
        List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> hits = find(text, groups);
        StringBuilder result = new StringBuilder();
        // last marks the end of the previous hit, and the text between hits is copied as it is.
        int last = 0;
        for (AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>> hit : hits) {
            // Hits are sorted and never overlap, so hit.begin is never below last. For example,
            // hits [2,4) and [6,7) in "abcdefgh" give "ab" + pinyin("cd") + "ef" + pinyin("g") +
            // "h".
            result.append(text, last, hit.begin).append(toPinyin(text.substring(hit.begin, hit.end)));
            last = hit.end;
        }
        // Copies the tail after the last hit, or the whole text when there was no hit.
        result.append(text.substring(last));
        emitter.onNext(toEntities(text, hits));
        return result.toString();
    }

    /**
     * Emits the words found and returns the text with each of them in the colour of the first
     * ticked group that lists it.
     */
    public SpannableString highlightWords(String text, List<SensitiveJsonBean> groups, ValueEmitter<List<SensitiveEntity>> emitter) {
        List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> hits = find(text, groups);
        SpannableString result = new SpannableString(text);
        for (AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>> hit : hits) {
            // hit.value always holds at least one group, because find creates a word's list only
            // to add a group to it. Its first entry is the earliest group in the passed list that
            // lists the word.
            result.setSpan(new ForegroundColorSpan(Color.parseColor(hit.value.get(0).getGl_color())),
                    hit.begin, hit.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        emitter.onNext(toEntities(text, hits));
        return result;
    }

    /**
     * The words of the groups in text, left to right, the longest at each place and none
     * overlapping another; each hit's value is the groups that list its word, in tick order.
     */
    private List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> find(String text, List<SensitiveJsonBean> groups) {
        TreeMap<String, List<SensitiveJsonBean>> words = new TreeMap<>();
        for (SensitiveJsonBean group : groups) {
            // A group whose word list is null adds nothing, and empty words are skipped.
            for (String word : group.getWords() == null ? Collections.<String>emptyList() : group.getWords()) {
                if (!TextUtils.isEmpty(word)) {
                    List<SensitiveJsonBean> listing = words.computeIfAbsent(word, k -> new ArrayList<>());
                    // A group is listed once per word even if it names that word twice. Groups
                    // keep the order of the groups argument.
                    if (!listing.contains(group)) {
                        listing.add(group);
                    }
                }
            }
        }
        List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> result = new ArrayList<>();
        // With no words, no trie is built. The empty result makes checkWords return the text
        // unchanged and highlightWords add no span.
        if (words.isEmpty()) {
            return result;
        }
        AhoCorasickDoubleArrayTrie<List<SensitiveJsonBean>> trie = new AhoCorasickDoubleArrayTrie<>();
        trie.build(words);
        List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> hits = trie.parseText(text);
        // Sorts by start and, for equal starts, puts the longer hit first, so the greedy pass
        // below keeps the longest word at each place.
        Collections.sort(hits, (a, b) -> a.begin != b.begin ? a.begin - b.begin : b.end - a.end);
        int end = 0;
        for (AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>> hit : hits) {
            // A hit is kept only if it starts at or after the end of the last kept hit. With words
            // ab, abc and cd in "abcd", the sorted hits are abc [0,3), ab [0,2) and cd [2,4). abc
            // is kept, while ab and cd start before 3 and are dropped.
            if (hit.begin >= end) {
                result.add(hit);
                end = hit.end;
            }
        }
        return result;
    }

    private List<SensitiveEntity> toEntities(String text, List<AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>>> hits) {
        List<SensitiveEntity> entities = new ArrayList<>();
        for (AhoCorasickDoubleArrayTrie.Hit<List<SensitiveJsonBean>> hit : hits) {
            List<String> types = new ArrayList<>();
            for (SensitiveJsonBean group : hit.value) {
                // A null or empty group type becomes an empty string, so the list holds one entry
                // per listing group.
                types.add(TextUtils.isEmpty(group.getType()) ? "" : group.getType());
            }
            // Each entity holds the matched word, its start offset in the text and the types of
            // its groups.
            entities.add(new SensitiveEntity(text.substring(hit.begin, hit.end), hit.begin, types));
        }
        return entities;
    }

    /** Each Chinese character in its first reading, without tone; other characters as they are. */
    private static String toPinyin(String word) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, as in lv for lü.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        for (char c : word.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // A null or empty result, as for letters, digits or punctuation, keeps the
                // character. For a character with several readings, only the first is used.
                pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format is rejected, the character is kept unchanged.
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
