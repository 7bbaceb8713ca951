/*
 * Refreshes local dictionary data: each network loader downloads one JSON list, replaces the
 * matching greenDAO table (or a cache entry) with it, and reports the outcome to a ValueEmitter.
 * The network loaders only start a request here; their database writes and emitter calls happen
 * later inside JsonCallback methods, so results reach the emitter in the order the responses
 * arrive. Boolean loaders report true or false, while Integer loaders report an index on success
 * and null on failure or empty data. A failed or empty download leaves the stored rows as they
 * were. The synonym database is instead copied from the app assets, and the DAO layer is then
 * reset.
 */
package app.net.api.util;

import com.nil.crash.utils.CrashApp;
import com.valsavia.handwriting.bean.AIWritingTemplateListBean;
import com.valsavia.specialword.bean.ChineseJsonBean;
import com.valsavia.specialword.bean.DecorationJsonBean;
import com.valsavia.specialword.bean.EmojiTranslateBean;
import com.valsavia.specialword.bean.EnglishJsonBean;
import com.valsavia.specialword.bean.FontJsonBean;
import com.valsavia.specialword.bean.MovieLinesBean;
import com.valsavia.specialword.bean.PhraseTabBean;
import com.valsavia.specialword.bean.PhraseTabBeanDao;
import com.valsavia.specialword.bean.SensitiveJsonBean;
import com.valsavia.specialword.bean.SentenceTabJsonBean;
import com.valsavia.specialword.net.NetClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.net.api.api.ApiEndpoints;
import app.net.api.emit.ValueEmitter;
import app.net.api.util.dao.DaoHelper;
import app.common.net.download.CacheStore;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import app.core.base.utils.SynonymsDbInitializer;

/**
 * 词典/资源批量加载工具类，支持一键批量调用与通用接口
 */
public class DictionarySyncLoader {

    /**
     * 一键批量加载emoji翻译、句式、电影台词、敏感词、同义词库、AI写作模板和词组，每个结果都交给回调
     */
    @SuppressWarnings("unchecked")
    public static void loadAll(final ValueEmitter callback) {
        // Every loader gets the same raw emitter, so it receives a mix of Boolean values and
        // Integer or null values, and the unchecked warning this raises is suppressed above.
        // loadWordLists is not part of this batch.
        loadEmojiTranslations(callback);
        loadSentenceTabs(callback);
        loadMovieLines(callback);
        loadSensitiveWords(callback);
        // 非网络资源
        copySynonymsDb(callback);
        loadAiWritingTemplates(callback);
        loadPhraseTabs(callback);
    }

    // ========== 1. 网络词典加载 ==========

    /**
     * 加载emoji翻译库
     */
    public static void loadEmojiTranslations(final ValueEmitter<Boolean> callback) {
        // Nothing in the callback below runs until the request answers.
        NetClient.get(ApiEndpoints.EMOJI_URL, new JsonCallback<List<EmojiTranslateBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) {
                    callback.onNext(false);
                }
            }

            @Override
            public void onGetSuccess(List<EmojiTranslateBean> result) {
                // An empty or missing list counts as a failure, so the current table is not wiped
                // by an empty response.
                if (result == null || result.size() == 0) {
                    if (callback != null) callback.onNext(false);
                    return;
                }
                // All old rows are deleted before the insert, so the table holds exactly the
                // latest download rather than a merge with earlier data.
                DaoHelper.getInstance().getDaoSession().getEmojiTranslateBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getEmojiTranslateBeanDao().insertInTx(result);
                if (callback != null) callback.onNext(true);
            }
        });
    }

    /**
     * 加载句式库
     */
    public static void loadSentenceTabs(final ValueEmitter<Boolean> callback) {
        NetClient.get(ApiEndpoints.SENTENCE_URL, new JsonCallback<List<SentenceTabJsonBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(false);
            }

            @Override
            public void onGetSuccess(List<SentenceTabJsonBean> sentenceTabs) {
                // Unlike the emoji loader, a database exception here is caught and reported as
                // false instead of escaping the callback.
                try {
                    if (sentenceTabs == null || sentenceTabs.size() == 0) {
                        if (callback != null) callback.onNext(false);
                        return;
                    }
                    DaoHelper.getInstance().getDaoSession().getSentenceTabJsonBeanDao().deleteAll();
                    DaoHelper.getInstance().getDaoSession().getSentenceTabJsonBeanDao().insertInTx(sentenceTabs);
                    if (callback != null) callback.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.onNext(false);
                }
            }
        });
    }

    /**
     * 加载敏感词列表
     */
    public static void loadSensitiveWords(final ValueEmitter<Boolean> callback) {
        NetClient.get(ApiEndpoints.SENSITIVE_URL, new JsonCallback<List<SensitiveJsonBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(false);
            }

            @Override
            public void onGetSuccess(List<SensitiveJsonBean> sensitives) {
                if (sensitives == null || sensitives.size() == 0) {
                    if (callback != null) callback.onNext(false);
                    return;
                }
                // This uses the same replace-all pattern as the emoji table: the empty check above
                // runs first, so a blank response keeps the old words.
                DaoHelper.getInstance().getDaoSession().getSensitiveJsonBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getSensitiveJsonBeanDao().insertInTx(sensitives);
                if (callback != null) callback.onNext(true);
            }
        });
    }

    /**
     * 加载电影台词库
     */
    public static void loadMovieLines(final ValueEmitter<Boolean> callback) {
        NetClient.get(ApiEndpoints.MOVIE_URL, new JsonCallback<List<MovieLinesBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(false);
            }

            @Override
            public void onGetSuccess(List<MovieLinesBean> movieLines) {
                if (movieLines == null || movieLines.size() == 0) {
                    if (callback != null) callback.onNext(false);
                    return;
                }
                DaoHelper.getInstance().getDaoSession().getMovieLinesBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getMovieLinesBeanDao().insertInTx(movieLines);
                if (callback != null) callback.onNext(true);
            }
        });
    }

    /**
     * 加载词库/字体/装饰素材
     */
    public static void loadWordLists(final ValueEmitter<Integer> callback) {
        // 加载中文词库
        NetClient.get(ApiEndpoints.CHINESE_URL, new JsonCallback<List<ChineseJsonBean>>() {
            @Override
            public void onGetFailure(String s) {
                // Every failure path in this method emits null. The caller can tell which parts
                // succeeded from the indexes 0, 1 and 2, but not which part failed.
                if (callback != null) callback.onNext(null);
            }

            @Override
            public void onGetSuccess(List<ChineseJsonBean> chineseJsonBeanList) {
                if (chineseJsonBeanList == null || chineseJsonBeanList.size() == 0) {
                    if (callback != null) callback.onNext(null);
                    return;
                }
                DaoHelper.getInstance().getDaoSession().getChineseJsonBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getChineseJsonBeanDao().insertInTx(chineseJsonBeanList);
                // 0 marks the Chinese list. The English list reports 1 and the decorations report
                // 2.
                if (callback != null) callback.onNext(0);
            }
        });
        // 加载英文词库
        NetClient.get(ApiEndpoints.ENGLISH_URL, new JsonCallback<List<EnglishJsonBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(null);
            }

            @Override
            public void onGetSuccess(List<EnglishJsonBean> englishJsonBeanList) {
                if (englishJsonBeanList == null || englishJsonBeanList.size() == 0) {
                    if (callback != null) callback.onNext(null);
                    return;
                }
                // This builds one font per distinct font id and keeps the name from the first
                // entry with that id. For entries with ids 5, 5 and 7, the map ends with two
                // fonts.
                HashMap fontMap = new HashMap<>();
                FontJsonBean fontJsonBean;
                for (EnglishJsonBean englishJsonBean : englishJsonBeanList) {
                    if (!fontMap.containsKey(englishJsonBean.getFontNameId())) {
                        fontJsonBean = new FontJsonBean(englishJsonBean.getFontName(), englishJsonBean.getFontNameId());
                        fontMap.put(englishJsonBean.getFontNameId(), fontJsonBean);
                    }
                }
                // The font table is replaced from this derived map before the English rows
                // themselves are replaced.
                DaoHelper.getInstance().getDaoSession().getFontJsonBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getFontJsonBeanDao().insertInTx(fontMap.values());
                DaoHelper.getInstance().getDaoSession().getEnglishJsonBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getEnglishJsonBeanDao().insertInTx(englishJsonBeanList);
                if (callback != null) callback.onNext(1);
            }
        });
        // 加载装饰素材
        NetClient.get(ApiEndpoints.DECORATION_URL, new JsonCallback<List<DecorationJsonBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(null);
            }

            @Override
            public void onGetSuccess(List<DecorationJsonBean> decorationJsonBeanList) {
                if (decorationJsonBeanList == null || decorationJsonBeanList.size() == 0) {
                    if (callback != null) callback.onNext(null);
                    return;
                }
                DaoHelper.getInstance().getDaoSession().getDecorationJsonBeanDao().deleteAll();
                DaoHelper.getInstance().getDaoSession().getDecorationJsonBeanDao().insertInTx(decorationJsonBeanList);
                if (callback != null) callback.onNext(2);
            }
        });
    }

    /**
     * 加载词组库（分类分批次）
     */
    public static void loadPhraseTabs(final ValueEmitter<Integer> callback) {
        // There are four category keys, 0 to 3, each mapped to its own endpoint. A key is used
        // both as the ParentId filter and as the value emitted on success.
        final HashMap<Integer, String> phraseData = new HashMap<>();
        phraseData.put(0, ApiEndpoints.PHRASE_URL_0);
        phraseData.put(1, ApiEndpoints.PHRASE_URL_1);
        phraseData.put(2, ApiEndpoints.PHRASE_URL_2);
        phraseData.put(3, ApiEndpoints.PHRASE_URL_3);
        // One request is sent per key. Each callback captures its own final key, so the response
        // for the URL under key 2 deletes and reports category 2.
        for (final Integer key : phraseData.keySet()) {
            NetClient.get(phraseData.get(key), new JsonCallback<List<PhraseTabBean>>() {
                @Override
                public void onGetFailure(String s) {
                    if (callback != null) callback.onNext(null);
                }

                @Override
                public void onGetSuccess(List<PhraseTabBean> phraseTabBeanList) {
                    try {
                        if (phraseTabBeanList == null || phraseTabBeanList.size() == 0) {
                            if (callback != null) callback.onNext(null);
                            return;
                        }
                        // 先删除该分类下的旧词组，再插入新数据
                        QueryBuilder<PhraseTabBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getPhraseTabBeanDao().queryBuilder();
                        // Only rows whose ParentId equals this key are deleted, so refreshing one
                        // category leaves the other categories intact.
                        queryBuilder.where(PhraseTabBeanDao.Properties.ParentId.eq(key));
                        List<PhraseTabBean> list = queryBuilder.list();
                        DaoHelper.getInstance().getDaoSession().getPhraseTabBeanDao().deleteInTx(list);
                        DaoHelper.getInstance().getDaoSession().getPhraseTabBeanDao().insertInTx(phraseTabBeanList);
                        if (callback != null) callback.onNext(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) callback.onNext(null);
                    }
                }
            });
        }
    }

    // ========== 2. 非网络词典类 ==========

    /**
     * 拷贝同义词词库
     */
    public static void copySynonymsDb(final ValueEmitter<Boolean> callback) {
        // Once the repository holds synonyms, no copy is made and success is reported at
        // once.
        if (SynonymRepository.getInstance().hasSynonyms()) {
            // If the repository already has synonyms, the copy is skipped and success is still
            // reported.
            if (callback != null) callback.onNext(true);
            return;
        }

        // Both streams are closed on every path, an I/O error included.
        try (InputStream input = Utils.getApp().getAssets().open("synonyms.db")) {
            File output = Utils.getApp().getDatabasePath("synonyms.db");
            if (!output.exists()) {
                SynonymsDbInitializer.prepare(output);
            }

            // FileOutputStream truncates an existing file, so the asset contents fully replace
            // whatever was there.
            try (FileOutputStream fos = new FileOutputStream(output)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the asset. Each pass copies up to 1024 bytes, so a
                // 2500-byte asset takes three writes of 1024, 1024 and 452 bytes.
                while ((length = input.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            }
            // the open database still reads the old file
            DaoHelper.getInstance().reset();
            if (callback != null) callback.onNext(true);
            // Returning here means the false report below is reached only after an IOException.
            // Other exceptions are not caught and skip both reports.
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (callback != null) callback.onNext(false);
    }

    // ========== 3. 缓存类 ==========

    /**
     * 加载密文AI写作模板
     */
    public static void loadAiWritingTemplates(final ValueEmitter<Integer> callback) {
        LogUtils.i("initAIWritingTemplateList 加载templateList");
        final String url = ApiEndpoints.AI_WRITING_TEMPLATE_URL;
        // The template list is fetched through the cipher-text variant of the GET instead of the
        // plain one used elsewhere.
        NetClient.getWithCipherText(url, new JsonCallback<ArrayList<AIWritingTemplateListBean>>() {
            @Override
            public void onGetFailure(String s) {
                if (callback != null) callback.onNext(null);
            }

            @Override
            public void onGetSuccess(ArrayList<AIWritingTemplateListBean> result) {
                // An empty list stores nothing, so any list cached earlier stays in place.
                if (result == null || result.size() == 0) {
                    if (callback != null) callback.onNext(null);
                    return;
                }
                // Unlike the other loaders, this one writes to CacheStore under a fixed key
                // instead of to a database table.
                CacheStore.getInstance(CrashApp.app).put("KEY_AI_WRITING_TEMPLATE_LIST", result);
                // 0 is the only success value this loader emits, because it has a single source.
                if (callback != null) callback.onNext(0);
            }
        });
    }


}
