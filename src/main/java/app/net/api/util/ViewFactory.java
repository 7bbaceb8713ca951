package app.net.api.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shared.core.util.EmptyViewHelper;
import com.valsavia.specialword.entity.SensitiveEntity;

import java.util.ArrayList;

import app.net.api.common.EmptyView;
import app.net.api.listener.OnActionListener;

/**
 * Views of the sensitive-word check: the empty view shown while no words are loaded, whose button
 * asks for them, and the list adapter that shows "none found" until words are set in it.
 */
public class ViewFactory {

    public static LinearLayout createEmptyView(Context context, OnActionListener retry) {
        return EmptyViewHelper.create(context, "暂无敏感词数据", "加载敏感词", retry::onAction);
    }

    public static BaseQuickAdapter<SensitiveEntity, BaseViewHolder> createAdapter(Context context) {
        BaseQuickAdapter<SensitiveEntity, BaseViewHolder> adapter = new BaseQuickAdapter<SensitiveEntity, BaseViewHolder>(R.layout.bh, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SensitiveEntity item) {
                helper.setText(R.id.ym, item.getWord());
                helper.setText(R.id.yi, TextUtils.join("、", item.getTypes()));
            }
        };
        TextView empty = EmptyView.create(context);
        empty.setText("暂未查询到敏感词");
        adapter.setEmptyView(empty);
        return adapter;
    }
}
