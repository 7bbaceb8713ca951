/*
 * Reads an OkHttp response body as text, parses it into the subclass's type argument with
 * JsonParser, and posts one outcome to the UI thread through ThreadUtils. Each check in onResponse
 * posts its own failure message and returns, so later steps only see a usable body.
 */
package app.net.api.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.common.api.JsonParser;
import app.api.CacheStore.UrlDecoder;

/**
 * Subclasses must extend this with a concrete type argument, as in new JsonCallback<User>() {},
 * because onResponse reads that type by reflection. onGetSuccess and onGetFailure are always posted to
 * the UI thread.
 */
public abstract class JsonCallback<T> implements Callback {

    //供开发者手动处理返回及异常
    public abstract void onGetSuccess(T data);

    public abstract void onGetFailure(String message);


    private void failWithException(Exception e) {
        // TextUtils.isEmpty covers both a null and an empty exception message, so onGetFailure
        // always receives some text.
        String message = TextUtils.isEmpty(e.getMessage()) ? "请求出错！" : e.getMessage();
        onGetFailure(message);
    }


    /**
     * 失败
     */
    private void failWithMessage(String message) {
        onGetFailure(message);

    }

    /**
     * 404 或服务端错误
     */
    private void failNotFound() {
        onGetFailure("请求出错！");

    }

    /**
     * 成功
     */
    private void success(Object data) {
        // The cast is unchecked and erased at run time, so a parser result of the wrong class
        // fails only where the subclass uses it.
        onGetSuccess((T) data);


    }


    /**
     * 解析失败
     */
    private void failParse() {
        onGetFailure("数据出错！");


    }

    /**
     * 解析类型出错
     */
    private void failNoType() {
        onGetFailure("数据出错！");

    }

    /**
     * 响应为空
     */
    private void failEmptyResponse() {
        onGetFailure("返回为空！");
    }

    /**
     * 数据为空
     */
    private void failEmptyBody() {
        onGetFailure("数据为空！");
    }


    @Override
    public void onFailure(Call call, final IOException e) {
        // The message depends only on connectivity at the time of failure, not on the IOException.
        String message = NetworkUtils.isConnected() ? "请求出错!" : "网络错误！";
        ThreadUtils.runOnUiThread(() -> failWithMessage(message));
    }


    @Override
    public void onResponse(Call call, final Response response) {
        try {
            // Other 4xx codes are not treated as errors here and go on to parsing.
            if (response.code() == 404 || response.code() >= 500) {
                // The unread body is closed so that its connection is released.
                response.close();
                ThreadUtils.runOnUiThread(this::failNotFound);
                return;
            }
            if (response.body() == null) {
                ThreadUtils.runOnUiThread(this::failEmptyResponse);
                return;
            }
            // string() reads the whole body into memory and closes it, and it can be called only
            // once.
            String string = response.body().string();
            if (TextUtils.isEmpty(string)) {
                ThreadUtils.runOnUiThread(this::failEmptyBody);
                return;
            }
            //返回数据的处理交给解析器来做
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            if (type == null) {
                ThreadUtils.runOnUiThread(this::failNoType);
                return;
            }
            // Text with neither a brace nor a comma is treated as encoded and passed through
            // UrlDecoder.decode before parsing.
            if (!string.contains("{") && !string.contains(",")) {
                string = UrlDecoder.decode(string);
            }

            JsonParser parser = new JsonParser();
            final Object data = parser.fromJson(string, type.getActualTypeArguments()[0]);
            if (data == null) {
                ThreadUtils.runOnUiThread(this::failParse);
                return;
            }
            ThreadUtils.runOnUiThread(() -> success(data));
        } catch (Exception e) {
            // Any exception ends here, including an IOException while reading the body, and it is
            // posted as a failure carrying its message.
            e.printStackTrace();
            ThreadUtils.runOnUiThread(() -> failWithException(e));
        }
    }


}
