package app.net.api.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valsavia.specialword.bean.SensitiveJsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sensitive-word groups the user ticked, kept across starts by their types; loading gives the
 * groups of those types as the sensitive-word table now holds them, in the order they were ticked.
 */
public class SelectionStore {

    private static final String KEY = "sensitive_selected_types";

    public static ArrayList<SensitiveJsonBean> load() {
        ArrayList<SensitiveJsonBean> selected = new ArrayList<>();
        List<String> types = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY, "[]"), GsonUtils.getListType(String.class));
        List<SensitiveJsonBean> groups = SensitiveRepository.getInstance().loadWords();
        for (String type : types) {
            for (SensitiveJsonBean group : groups) {
                if (java.util.Objects.equals(type, group.getType()) && !selected.contains(group)) {
                    selected.add(group);
                }
            }
        }
        return selected;
    }

    public static void save(List<SensitiveJsonBean> selected) {
        List<String> types = new ArrayList<>();
        for (SensitiveJsonBean group : selected) {
            types.add(group.getType());
        }
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(types));
    }
}
