package app.net.api.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.specialword.entity.SensitiveEntity;

import java.util.ArrayList;

import app.net.api.listener.OnActionListener;

/**
 * Views of the sensitive-word check: the empty view shown while no words are loaded, whose button
 * asks for them, and the list adapter that shows "none found" until words are set in it.
 */
public class ViewFactory {

    public static LinearLayout createEmptyView(Context context, OnActionListener retry) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("暂无敏感词数据");
        Button button = new Button(context);
        button.setText("加载敏感词");
        button.setOnClickListener(v -> retry.onAction());
        layout.addView(text);
        layout.addView(button);
        return layout;
    }

    public static BaseQuickAdapter<SensitiveEntity, BaseViewHolder> createAdapter(Context context) {
        BaseQuickAdapter<SensitiveEntity, BaseViewHolder> adapter = new BaseQuickAdapter<SensitiveEntity, BaseViewHolder>(R.layout.bh, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SensitiveEntity item) {
                helper.setText(R.id.ym, item.getWord());
                helper.setText(R.id.yi, TextUtils.join("、", item.getTypes()));
            }
        };
        TextView empty = new TextView(context);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂未查询到敏感词");
        adapter.setEmptyView(empty);
        return adapter;
    }
}
