/*
 * Lets the user pick a picture, shows it inside a shape view whose outline comes from a row of
 * shape icons, and exports what that view renders. initView wires three parts: the delegate, whose
 * selection callback reshapes svgShapeView; the import button, which stores imagePath and loads
 * the picture; and the export button, which runs cropImage. cropImage only proceeds once a picture
 * has been picked. It does the capture, split and encode work on an IO thread and reports back on
 * the main thread. loadShapeIcons fills the delegate with a fixed icon list.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.databinding.ActivityShapePicBinding;
import com.valsavia.specialword.delegate.SliceShapeDelegate;

import java.util.ArrayList;

import app.common.util.image.ImageEncoder;
import app.common.util.image.ViewCapture;
import app.imageload.request.ImageLoader;
import app.imageload.request.option.scale.ImageScale;
import app.net.api.emit.ValueEmitter;
import app.net.api.listener.OnActionListener;
import app.net.api.picker.ImageSelectHelper;
import app.net.api.util.ImageSplitter;

/**
 * 图形切图
 */
public class ShapePicActivity extends BaseLightBarTxtActivity<ActivityShapePicBinding> {

    /**
     * Created in initView before loadShapeIcons is called, because that method's onSuccess
     * dereferences this field.
     */
    public SliceShapeDelegate sliceDelegate;

    /**
     * Launches this screen and passes the given color as the "background_color" extra.
     */
    public static void start(Context ctx, int color) {
        ctx.startActivity(new Intent(ctx, ShapePicActivity.class).putExtra("background_color", color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    public void initView() {
        // Each value emitted by the delegate is handed straight to svgShapeView.binding, so the
        // shape shown always follows the delegate's current selection.
        sliceDelegate = new SliceShapeDelegate(this, new ValueEmitter<Integer>() {
            @Override
            public void onNext(Integer value) {
                // 选中的shape
                binding.svgShapeView.binding(value);
            }
        });
        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择图片
                new ImageSelectHelper.Builder().pick(ShapePicActivity.this, false, 1, 1, new ImageSelectHelper.PickCallback() {
                    @Override
                    public void onPicked(String imagePath) {
                        // Recording the path here is what lets cropImage pass its emptiness check.
                        ShapePicActivity.this.imagePath = imagePath;
                        // 图片加载到shapeView
                        ImageLoader.with(context).load(imagePath).error(R.drawable.eh).fallback(R.drawable.ei).scaleType(ImageScale.CENTER_CROP).into(binding.svgShapeView);
                    }

                    @Override
                    public void onDenied(String reason) {
                        // Shows the denial reason in a titled message and leaves imagePath
                        // unchanged, so a denied pick keeps any earlier picture.
                        showTitledMessage("权限被拒绝", new SpannableString(reason));
                    }
                }).start();
            }
        });

        binding.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切图
                cropImage();
            }
        });
        // 加载默认图片
        ImageLoader.with(context).placeholder(R.mipmap.b).error(R.drawable.eh).fallback(R.drawable.ei).scaleType(ImageScale.CENTER_CROP).into(binding.svgShapeView);
        loadShapeIcons();
    }

    /**
     * Null until a picture is picked and then replaced by each later pick; the view keeps showing
     * the default image until then.
     */
    public String imagePath;

    /**
     * 裁切图片
     */
    public final void cropImage() {
        // TextUtils.isEmpty treats both null and "" as empty, so export is refused with a toast
        // before the loading dialog is shown.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("请选择图片！");
            return;
        }
        showLoading();
        // 获取shape view 的bitmap
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Captures svgShapeView as it currently looks, splits that capture with the
                // argument 8, and returns whatever the encoder reports as the task result.
                return ImageEncoder.encode(ImageSplitter.split(ViewCapture.capture(binding.svgShapeView), 8));
            }

            @Override
            public void onSuccess(Boolean result) {
                // The progress dialog is closed before branching, so it goes away on both success
                // and a false result; onFail closes it when the task throws.
                dismissLoading();
                if (result) {
                    showSnackbarWithAction(binding.coordinator, "裁切成功！", true, "立即查看", new OnActionListener() {
                        @Override
                        public void onAction() {
                            // The snackbar action opens the system picker on external image media.
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.showShort("裁切失败！");
                }
            }

            @Override
            public void onFail(Throwable t) {
                // The dialog is closed here as well, because onSuccess is not reached when the
                // background work throws.
                super.onFail(t);
                dismissLoading();
                ToastUtils.showShort("裁切失败！");
            }
        });
    }

    public final void loadShapeIcons() {
        // Builds the icon list on an IO thread and applies it to the delegate on the main thread
        // in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ArrayList<Integer>>() {
            @Override
            public ArrayList<Integer> doInBackground() {
                // Holds 26 drawable ids. Their order sets each icon's index in the delegate, so
                // index 0 is R.drawable.e7.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(R.drawable.e7);
                list.add(R.drawable.fj);
                list.add(R.drawable.dm);
                list.add(R.drawable.fl);
                list.add(R.drawable.fm);
                list.add(R.drawable.fi);
                list.add(R.drawable.dt);
                list.add(R.drawable.di);
                list.add(R.drawable.dj);
                list.add(R.drawable.dk);
                list.add(R.drawable.dl);
                list.add(R.drawable.f3);
                list.add(R.drawable.f_);
                list.add(R.drawable.fa);
                list.add(R.drawable.fb);
                list.add(R.drawable.fc);
                list.add(R.drawable.fd);
                list.add(R.drawable.fe);
                list.add(R.drawable.ff);
                list.add(R.drawable.fg);
                list.add(R.drawable.f4);
                list.add(R.drawable.f5);
                list.add(R.drawable.f6);
                list.add(R.drawable.f7);
                list.add(R.drawable.f8);
                list.add(R.drawable.f9);
                return list;
            }

            @Override
            public void onSuccess(ArrayList<Integer> result) {
                // Runs in a fixed order: the old icons are cleared, the new list is set, and only
                // then is index 0 selected, so the index refers to the list just given rather than
                // a stale one.
                sliceDelegate.clear();
                sliceDelegate.setIcons(result);
                sliceDelegate.select(0);
            }
        });
    }
}
