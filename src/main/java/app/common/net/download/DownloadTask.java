/*
 * Downloads a URL to a file on a background thread and reports progress and outcome to an optional
 * listener. The body is streamed in 2 KB chunks into a sibling file with a ".temp" suffix. That
 * file is renamed onto the destination only after it is fully written and closed. URL, connection
 * and other I/O failures each get their own error message, and onFinish follows both onSuccess and
 * onError. DownloadListenerAdapter lets callers override only the callbacks they need.
 */
package app.common.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask {

    /**
     * 下载监听接口
     */
    public interface DownloadListener {
        /**
         * Receives a whole percent: bytes read times 100 divided by the content length, rounded.
         * For example, 1024 of 4096 bytes gives 25.
         */
        void onProgress(int progress);

        /**
         * Called right after onSuccess or onError, so it marks the end of any download that
         * reached either callback.
         */
        void onFinish();

        void onError(Exception e, String errorInfo);

        /**
         * DownloadListenerAdapter leaves this unimplemented, so each subclass of it must supply
         * it.
         */
        void onSuccess(File file);
    }

    /**
     * 下载监听的实现类,按需选择重写哪个方法
     */
    public static abstract class DownloadListenerAdapter implements DownloadListener {
        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError(Exception e, String errorInfo) {
        }

    }

    /**
     * 开启新线程执行下载操作
     */
    public static void download(final String url, final File destination, final DownloadListener listener) {
        // Every listener callback runs on this new thread, not on the caller's thread.
        new Thread() {
            @Override
            public void run() {
                // Writing to a separate .temp path means the destination only appears once the
                // download is complete; nothing here deletes the .temp file after a failure.
                File file = new File(destination.getAbsoluteFile() + ".temp");
                FileOutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    URL downloadUrl = new URL(url);
                    URLConnection conn = downloadUrl.openConnection();
                    inputStream = conn.getInputStream();
                    // 获取文件大小
                    int contentLength = conn.getContentLength();
                    System.out.println(">>>文件大小：" + contentLength);
                    // 创建字节流
                    outputStream = new FileOutputStream(file);
                    int total = 0;
                    int len;
                    byte[] buf = new byte[2048];
                    while ((len = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                        total += len;
                        // Without a content length (-1) no percentage can be given, so none is
                        // reported.
                        if (listener != null && contentLength > 0) {
                            listener.onProgress((int) Math.round(total * 100.0 / contentLength));
                        }
                    }
                    // Closed before renaming so the data is flushed and the file released; the
                    // later close in finally has no further effect on an already closed stream.
                    outputStream.close();
                    // A failed rename is raised as an IOException so it reaches onError with the
                    // read-failure message.
                    if (!file.renameTo(destination)) {
                        throw new IOException("rename failed: " + file + " -> " + destination);
                    }
                    if (listener != null) {
                        listener.onSuccess(destination);
                        listener.onFinish();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "请求的URL地址失效");
                        listener.onFinish();
                    }
                } catch (ConnectException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "连接服务器失败");
                        listener.onFinish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e, "读取失败");
                        listener.onFinish();
                    }
                } finally {
                    // A stream is still null when the failure came before it was opened; the broad
                    // catch absorbs that exception as well as close errors.
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
