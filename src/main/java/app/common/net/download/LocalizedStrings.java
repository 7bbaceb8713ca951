package app.common.net.download;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

/**
 * 从raw资源中的properties文件读取键值
 */
public class LocalizedStrings {
    /**
     * Maps a resource id to its parsed properties, so each file is read only once.
     */
    public static Map<Integer, Properties> propertiesCache;
    // 编码
    public final Charset charset = StandardCharsets.UTF_8;
    // 单例
    public static LocalizedStrings instance;
    // 日志标签
    public static final String LOG_TAG = "\u8c00\u8af2\u94fd\u6546\u82b6\u9f89\u5a84\u6b03\u6c13\u8a39\u6af9\u87a9";

    /**
     * Creating the instance also replaces the cache with a new empty map.
     */
    public static LocalizedStrings getInstance() {
        if (instance == null) {
            instance = new LocalizedStrings();
            propertiesCache = new HashMap<>();
        }
        return instance;
    }

    /**
     * 从资源文件中取出指定的资源
     *
     * @param resid 资源文件id
     * @param key   键名
     * @return 返回值
     */
    public String getString(int resid, String key) {
        String property = null;
        try {
            // getString can run on an instance that getInstance did not create, so the cache is
            // created here as well.
            if (propertiesCache == null) {
                propertiesCache = new HashMap<>();
            }
            // 获得key所在文件
            Properties properties = propertiesCache.get(resid);
            if (properties == null) {
                InputStream assetsFile = Utils.getApp().getResources().openRawResource(resid);
                // 用来读取资源文件的对象
                properties = new Properties();
                // Wrapping the stream in a UTF-8 reader means non-Latin values are read as
                // written.
                // Closing the reader also closes the resource stream, whether or not loading works.
                try (InputStreamReader inputStreamReader = new InputStreamReader(assetsFile, charset)) {
                    //属性文件读取内容
                    properties.load(inputStreamReader);
                }
                // A file is cached only after it loads, so a failed load is tried again on the
                // next call.
                propertiesCache.put(resid, properties);
            }
            //根据key值取出对应的value
            property = properties.getProperty(key);
        } catch (Exception e) {
            // Any failure is logged and gives null, the same result as a missing key.
            e.printStackTrace();
            LogUtils.eTag(LOG_TAG, e.getMessage());
        }
        return property;
    }
}
