/*
 * Settings screen that toggles elder mode through ElderModeManager and then offers a restart so
 * the new mode takes effect. The button text always names the action a tap would take.
 */
package com.valsavia.specialword.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.nil.sdk.ui.BaseAppCompatActivity;

import com.app.util.manager.ElderModeManager;

public class OldManModeActivity extends BaseAppCompatActivity implements View.OnClickListener{

    public Button elderModeButton;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o);
        setDisplayHomeAsUpEnabled(true);
        elderModeButton = findViewById(R.id.cx);
        elderModeButton.setOnClickListener(this);
        // This is the mode a tap would switch to, so the label offers to turn elder mode on while
        // it is off and off while it is on.
        int elderMode = ElderModeManager.getElderMode() == 1 ? 0 : 1;
        elderModeButton.setText(elderMode == 1 ? "开启长辈模式" : "关闭长辈模式");
    }

    @Override
    public void onClick(View view) {
        // Toggle between elder mode (1) and normal mode (0)
        int elderMode = ElderModeManager.getElderMode() == 1 ? 0 : 1;
        ElderModeManager.setElderMode(elderMode);
        elderModeButton.setText(elderMode == 1 ? "关闭长辈模式" : "开启长辈模式");
        // The null listener on the negative button only dismisses the dialog and leaves the change
        // to apply at a later restart.
        new AlertDialog.Builder(OldManModeActivity.this).setMessage("模式切换成功，重启APP生效!")
                .setNegativeButton("暂不重启", null)
                .setPositiveButton("重启APP生效", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartApp();
                    }
                }).show();
    }

    public void restartApp() {
        Intent intent = new Intent(OldManModeActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Killing the process after starting MainActivity in a new task brings the app back in a
        // fresh process, where getResources reads the new mode.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
