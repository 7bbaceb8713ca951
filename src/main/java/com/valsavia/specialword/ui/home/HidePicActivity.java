/*
 * Lets the user pick a front and a behind image, combines them with ImageGenerator on an IO
 * thread, previews the result and saves it to the device. The picker callbacks store the two paths
 * in shared fields, which generateImage and saveImage later read. Generation must run first:
 * export is enabled only after a non-null bitmap is shown, and resetPreview disables it again.
 * saveImage rebuilds the bitmap from the stored paths rather than reusing the preview.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ai.aiwenzhangshengchen.xzfzgj.R;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.databinding.ActivityHidePicBinding;

import app.imageload.request.ImageLoader;
import app.net.api.listener.OnActionListener;
import app.net.api.picker.ImageSelectHelper;
import app.net.api.util.ExportHelper;
import app.net.api.util.ImageGenerator;

/**
 * 隐藏图片
 */
public class HidePicActivity extends BaseLightBarTxtActivity<ActivityHidePicBinding> {


    /**
     * Starts this screen, passing the color under the "background_color" extra key.
     */
    public static void launch(Context context, int backgroundColor) {
        Intent intent = new Intent(context, HidePicActivity.class);
        intent.putExtra("background_color", backgroundColor);
        context.startActivity(intent);
    }

    /**
     * Set by the behind picker callback and read on a background thread; stays null until an image
     * is picked.
     */
    public String behindPath;

    public String frontPath;

    /**
     * Picks the color for the next tap on the preview, so the first tap paints it black and the
     * second white.
     */
    public boolean blackBackground = true;

    @Override
    public int getLayoutId() {
        return R.layout.i;
    }

    @Override
    public void initView() {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imageView.setBackgroundColor(blackBackground ? Color.BLACK : Color.WHITE);
                // Flipped after painting, so taps alternate black, white, black.
                blackBackground = !blackBackground;
            }
        });

        binding.clFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user denies access, the callback shows the denied permission name in a
                // titled message instead of loading an image.
                new ImageSelectHelper.Builder().pick(HidePicActivity.this, false, 3, 4, new ImageSelectHelper.PickCallback() {
                    @Override
                    public void onPicked(String path) {
                        // Kept after a reset, so the user can make the image again without picking
                        // it again.
                        frontPath = path;
                        binding.ivFrontAdd.setVisibility(View.GONE);
                        ImageLoader.with(context).load(path).into(binding.ivFront);
                    }

                    @Override
                    public void onDenied(String permission) {
                        showTitledMessage("权限被拒绝", new SpannableString(permission));
                    }
                }).start();
            }
        });

        binding.clBehind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImageSelectHelper.Builder().pick(HidePicActivity.this, false, 3, 4, new ImageSelectHelper.PickCallback() {
                    @Override
                    public void onPicked(String path) {
                        behindPath = path;
                        binding.ivBehindAdd.setVisibility(View.GONE);
                        ImageLoader.with(context).load(path).into(binding.ivBehind);
                    }

                    @Override
                    public void onDenied(String permission) {
                        showTitledMessage("权限被拒绝", new SpannableString(permission));
                    }
                }).start();
            }
        });

        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button either starts generation or, when a preview is showing, returns
                // to picking mode, with its label changed to match.
                if (binding.imageView.getVisibility() == View.VISIBLE) {
                    binding.imageView.setVisibility(View.GONE);
                    resetPreview();
                    binding.tvImport.setText("查看效果");
                } else {
                    // 开始制作
                    generateImage();
                }
            }
        });

        binding.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存图片
                saveImage();
            }
        });

        ImageLoader.with(context).placeholder(R.mipmap.d).into(binding.imageView);
    }


    /**
     * Builds the combined bitmap again from frontPath and behindPath, then hands it to
     * ExportHelper, all on an IO thread.
     */
    public final void saveImage() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                Bitmap generate = ImageGenerator.generate(frontPath, behindPath);
                return ExportHelper.save(generate);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                // A false result and a thrown exception both end in the same failure toast, and
                // the loading indicator is dismissed on both paths.
                if (result) {
                    showSnackbarWithAction(binding.coordinator, "保存成功！", true, "立即查看", new OnActionListener() {
                        @Override
                        public void onAction() {
                            // Opens a gallery picker limited to images so the user can find the
                            // saved file.
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.showShort("保存失败！");
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                ToastUtils.showShort("保存失败！");
            }
        });
    }

    /**
     * Shows the picking group again with both add icons and empty thumbnails, but leaves frontPath
     * and behindPath set.
     */
    public final void resetPreview() {
        binding.gpProduce.setVisibility(View.VISIBLE);
        binding.ivFrontAdd.setVisibility(View.VISIBLE);
        binding.ivBehindAdd.setVisibility(View.VISIBLE);
        binding.ivFront.setImageDrawable(null);
        binding.ivBehind.setImageDrawable(null);
        binding.tvExport.setEnabled(false);
    }

    public final void generateImage() {
        // Each path is checked in turn, so with neither image chosen only the front-image message
        // appears.
        if (TextUtils.isEmpty(frontPath)) {
            ToastUtils.showShort("请选择前置图片");
            return;
        }

        if (TextUtils.isEmpty(behindPath)) {
            ToastUtils.showShort("请选择后置图片");
            return;
        }

        // Shown before the task starts; every outcome below dismisses it.
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {

                return ImageGenerator.generate(frontPath, behindPath);
            }

            @Override
            public void onSuccess(Bitmap result) {
                dismissLoading();
                // ImageGenerator returning null counts as a failure, and the screen stays in
                // picking mode with export still disabled.
                if (result == null) {
                    ToastUtils.showShort("制作失败！");
                    return;
                }

                binding.imageView.setImageBitmap(result);
                binding.imageView.setVisibility(View.VISIBLE);
                // Hides the picking controls so only the result is visible; the button now reads
                // "make again" and export becomes available.
                binding.gpProduce.setVisibility(View.GONE);
                binding.tvImport.setText("重新制作");
                binding.tvExport.setEnabled(true);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                ToastUtils.showShort("制作失败！");
            }
        });
    }
}
