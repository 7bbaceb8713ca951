/*
 * Manages synonym libraries and their words stored through greenDAO, and rewrites text by swapping
 * matched words for other words from the same group. Import parses comma-separated lines into word
 * rows whose group id is the line number, export joins rows back into that line format, and
 * deletion removes a library row and then its words. Replacement loads every word of the chosen
 * libraries, hands them with the input to SegmentUtil, and for each emitted hit asks findSynonym
 * for a substitute, which searches the libraries in the order replaceSynonyms sorted them. All
 * calls reach the database through the shared DaoHelper session.
 */
package app.net.api.util;

import android.text.TextUtils;

import com.hankcs.algorithm.AhoCorasickDoubleArrayTrie;
import com.valsavia.specialword.bean.SynonymsBean;
import com.valsavia.specialword.bean.SynonymsBeanDao;
import com.valsavia.specialword.bean.SynonymsLibraryBean;
import com.valsavia.specialword.bean.SynonymsLibraryBeanDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

import app.net.api.emit.ValueEmitter;
import app.net.api.util.dao.DaoHelper;

/**
 * 同义词库的查询、导入导出、删除与同义词替换
 */
public class SynonymRepository {

    public static SynonymRepository instance;

    /**
     * Returns the Holder's object, which the JVM creates when Holder is first used; the field then
     * caches it.
     */
    public static SynonymRepository getInstance() {
        if (instance == null) {
            synchronized (SynonymRepository.class) {
                if (instance == null) {
                    instance = Holder.instance;
                }
            }
        }
        return instance;
    }

    public static class Holder {
        public static final SynonymRepository instance = new SynonymRepository();
    }

    /**
     * Returns input with each matched word of at least two characters replaced by a random other
     * member of its group, and returns input unchanged when the given libraries hold no words. The
     * list is sorted in place, so the caller's list order changes.
     */
    public String replaceSynonyms(ArrayList<SynonymsLibraryBean> list, String input) {
        StringBuilder str = new StringBuilder(input);
        List<SynonymsBean> synonymsBeans = new ArrayList<>();
        for (SynonymsLibraryBean synonymsLibraryBean : list) {
            QueryBuilder<SynonymsBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
            queryBuilder.where(SynonymsBeanDao.Properties.LibraryId.eq(synonymsLibraryBean.getLibraryId()));
            synonymsBeans.addAll(queryBuilder.list());
        }
        if (synonymsBeans.size() == 0) {
            return str.toString();
        }
        // 进行优先级排序
        Collections.sort(list, new Comparator<SynonymsLibraryBean>() {
            @Override
            public int compare(SynonymsLibraryBean o1, SynonymsLibraryBean o2) {
                // Descending by orderNum, so findSynonym, which stops at the first library with a
                // match, prefers the library with the highest orderNum.
                return o2.getOrderNum() - o1.getOrderNum();
            }
        });

        // 已替换内容造成的位置偏移累计
        final int[] moveLeng = {0};


        // moveLeng is a one-element array so the anonymous emitter can update it. Hit begin and
        // end index the original input, so each is shifted by the net length change of earlier
        // replacements; this assumes hits arrive in ascending position without overlap.
        SegmentUtil.segment(input, synonymsBeans, new ValueEmitter<List<AhoCorasickDoubleArrayTrie.Hit<String>>>() {
            @Override
            public void onNext(List<AhoCorasickDoubleArrayTrie.Hit<String>> emitModel) {
                for (AhoCorasickDoubleArrayTrie.Hit<String> model : emitModel) {
                    // Empty and single-character matches are never replaced.
                    if (!TextUtils.isEmpty(model.value) && model.value.length() >= 2) {
                        String newStr = findSynonym(model.value, list);
                        if (!TextUtils.isEmpty(newStr)) {
                            // Example: in "abcdef", replacing "bc" (1 to 3) with "xyz" makes the
                            // offset 1, so a later hit at 4 to 6 edits 5 to 7 of the builder.
                            int start = model.begin + moveLeng[0];
                            int end = model.end + moveLeng[0];
                            // Skips hits whose shifted range would pass the builder's current end,
                            // since a start beyond the length makes replace throw.
                            if (start > str.length() || end > str.length()) {
                                continue;
                            }
                            str.replace(start, end, newStr);
                            moveLeng[0] = moveLeng[0] + newStr.length() - model.value.length();
                        }
                    }
                }
            }
        });
        return str.toString();
    }

    /**
     * 删除词库
     */
    public boolean deleteLibrary(SynonymsLibraryBean synonymsLibraryBean){
        // Removes the library row first, then looks up and deletes its words in one transaction;
        // any exception yields false after printing the stack trace.
        try {
            SynonymsLibraryBeanDao libraryBeanDao = DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao();
            libraryBeanDao.delete(synonymsLibraryBean);

            QueryBuilder<SynonymsBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
            queryBuilder.where(SynonymsBeanDao.Properties.LibraryId.eq(synonymsLibraryBean.getLibraryId()));
            List<SynonymsBean> synonyms = queryBuilder.list();
            DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().deleteInTx(synonyms);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 导入词库
     *
     * @param name 词库名称
     * @param str  词库内容
     */
    public Integer importLibrary(SynonymsLibraryBean libraryBean, String name, int orderNum, String str) {
        // Returns 1 when the text has neither a newline nor a comma, before anything is read or
        // written.
        if (!str.contains("\n") && !str.contains(",")){
            return 1;
        }
        int groupId;
        if (libraryBean == null){
            QueryBuilder<SynonymsLibraryBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().queryBuilder();
            queryBuilder.orderAsc(SynonymsLibraryBeanDao.Properties.LibraryId);
            List<SynonymsLibraryBean> list = queryBuilder.list();
            // A new library gets one past the highest stored LibraryId, e.g. 3 when the largest is
            // 2, and 1 when none is stored.
            groupId = list.isEmpty() ? 1 : list.get(list.size() - 1).getLibraryId() + 1;

        }else{
            groupId = libraryBean.getLibraryId();
        }

        ArrayList<SynonymsBean> entities = new ArrayList<>();
        int i = 0;
        for (String groupStr : str.split("\n")) {
            i++;
            if (groupStr.contains(",") && !groupStr.startsWith(",") && !groupStr.endsWith(",")) {
                String[] values = groupStr.split(",");
                for (String value : values) {
                    // Trimming also strips a trailing carriage return, so "a,b\r" yields "a" and
                    // "b".
                    SynonymsBean synonymsBean = new SynonymsBean(groupId, value.trim(), i + "", orderNum);
                    entities.add(synonymsBean);
                }
            } else {
                return i;
            }
        }
        // When re-importing into an existing library, its old words are deleted only after parsing
        // succeeded, just before the new ones are inserted.
        if (libraryBean != null){
            QueryBuilder<SynonymsBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
            queryBuilder.where(SynonymsBeanDao.Properties.LibraryId.eq(groupId));
            List<SynonymsBean> lastOld = queryBuilder.list();
            DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().deleteInTx(lastOld);
        }
        DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().insertInTx(entities);

        if (libraryBean != null){
            libraryBean.setName(name);
            libraryBean.setOrderNum(orderNum);
            SynonymsLibraryBeanDao synonymsLibraryBeanDao = DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao();
            synonymsLibraryBeanDao.update(libraryBean);
        }else {
            SynonymsLibraryBean libraryBean1 = new SynonymsLibraryBean(groupId, true, name, orderNum);
            DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().insert(libraryBean1);
        }
        // -1 signals success; a positive result is the line number that failed.
        return -1;
    }

    /**
     * Adds a newline only after the first group, so the output has no leading blank line.
     */
    public final void appendLine(StringBuilder stringBuilder, StringBuilder tempGroup) {
        if (!TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append("\n");
        }
        stringBuilder.append(tempGroup);
    }

    /**
     * True when any word exists in any library.
     */
    public boolean hasSynonyms() {
        return DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().count() > 0;
    }

    /**
     * Libraries are tried in list order, and the first one with rows equal to words supplies the
     * source row; when several rows match, one is picked at random. The substitute is a random
     * word from that row's library and group whose value differs. Returns null when nothing
     * matches, when the group has no other word, or on any exception.
     */
    public final String findSynonym(String words, ArrayList<SynonymsLibraryBean> list) {
        try {
            SynonymsBean synonymsBean = null;
            for (SynonymsLibraryBean synonymsLibraryBean : list) {
                QueryBuilder<SynonymsBean> synonymsBeanQueryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
                synonymsBeanQueryBuilder.where(SynonymsBeanDao.Properties.LibraryId.eq(synonymsLibraryBean.getLibraryId()));
                synonymsBeanQueryBuilder.where(SynonymsBeanDao.Properties.Value.eq(words));
                synonymsBeanQueryBuilder.orderDesc(SynonymsBeanDao.Properties.OrderNum);
                List<SynonymsBean> lastOld = synonymsBeanQueryBuilder.list();
                if (lastOld != null) {
                    if (lastOld.size() > 0){
                        if (lastOld.size() == 1){
                            synonymsBean = lastOld.get(0);
                        }else{
                            Random random = new Random();
                            synonymsBean = lastOld.get(random.nextInt(lastOld.size()));
                        }
                        break;
                    }
                }
            }
            if (synonymsBean == null){
                return null;
            }
            // 同一词库、同一组中与原词不同的词
            QueryBuilder<SynonymsBean> synonymsBeanQueryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
            synonymsBeanQueryBuilder.where(SynonymsBeanDao.Properties.Group_id.eq(synonymsBean.getGroup_id()),
                    SynonymsBeanDao.Properties.LibraryId.eq(synonymsBean.getLibraryId()),
                    SynonymsBeanDao.Properties.Value.notEq(synonymsBean.getValue()));
            List<SynonymsBean> lastOld = synonymsBeanQueryBuilder.list();
            if (lastOld != null) {
                if (lastOld.size() >= 1){
                    Random random = new Random();
                    return lastOld.get(random.nextInt(lastOld.size())).getValue();
                }
            }
            return null;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds the import format. Consecutive rows with the same group id are joined by commas,
     * and a change of group flushes the collected line through appendLine. Rows are taken in query
     * order with no explicit sort. A line is also flushed when the last row continues the current
     * group, e.g. rows (1,a),(1,b),(2,c),(2,d) give "a,b\nc,d".
     */
    public String exportLibrary(int libraryId) {
        QueryBuilder<SynonymsBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsBeanDao().queryBuilder();
        queryBuilder.where(SynonymsBeanDao.Properties.LibraryId.eq(libraryId));
        List<SynonymsBean> lastOld = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder tempGroup = new StringBuilder();
        String tempId = null;
        for (int i = 0; i < lastOld.size(); i++) {
            SynonymsBean synonymsBean = lastOld.get(i);
            if (TextUtils.isEmpty(tempId)) {
                tempId = synonymsBean.getGroup_id();
                tempGroup.append(synonymsBean.getValue());
            } else {
                if (TextUtils.equals(tempId, synonymsBean.getGroup_id())) {
                    if (!TextUtils.isEmpty(tempGroup)){
                        tempGroup.append(",");
                    }
                    tempGroup.append(synonymsBean.getValue());
                    if(i == lastOld.size() -1){
                        appendLine(stringBuilder, tempGroup);
                    }
                } else {
                    appendLine(stringBuilder, tempGroup);
                    tempId = synonymsBean.getGroup_id();
                    tempGroup = new StringBuilder(synonymsBean.getValue());
                }
            }
        }
        return stringBuilder.toString();
    }

    public List<SynonymsLibraryBean> getLibrariesWithCustom(){
        QueryBuilder<SynonymsLibraryBean> queryBuilder = DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().queryBuilder();
        queryBuilder.orderAsc(SynonymsLibraryBeanDao.Properties.OrderNum);
        List<SynonymsLibraryBean> list = queryBuilder.list();
        // Appends an unsaved entry with id -1 and orderNum 2 after the sorted rows, so it always
        // comes last whatever its orderNum.
        list.add(new SynonymsLibraryBean(-1, false, "自定义词库", 2));
        return list;
    }
    public List<SynonymsLibraryBean> loadAllLibraries(){
        // Unlike getLibrariesWithCustom, returns only stored libraries, without the extra entry
        // and with no explicit order.
        return DaoHelper.getInstance().getDaoSession().getSynonymsLibraryBeanDao().loadAll();
    }
}
