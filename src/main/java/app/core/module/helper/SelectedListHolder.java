package app.core.module.helper;

import com.valsavia.specialword.bean.SynonymsLibraryBean;

import java.util.ArrayList;

/**
 * Holds the libraries ticked on the words replace screen while the app runs.
 */
public class SelectedListHolder {

    private static ArrayList<SynonymsLibraryBean> selected = new ArrayList<>();

    public static ArrayList<SynonymsLibraryBean> getSelected() {
        return selected;
    }

    public static void setSelected(ArrayList<SynonymsLibraryBean> list) {
        selected = list;
    }
}
