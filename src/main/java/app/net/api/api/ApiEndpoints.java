/*
 * Holds the data server's JSON paths and turns them into full URLs. resolve reads the server
 * address from a system property on every call, so a property set before a request changes where
 * that request goes.
 */
package app.net.api.api;

/**
 * The data server's URLs. Paths are resolved against the server address, a setting: the system
 * property specialword.server (default http://localhost:8080).
 */
public class ApiEndpoints {

    public static final String KEY_SERVER = "specialword.server";
    /**
     * No trailing slash here, because each path brings its own leading one.
     */
    public static final String DEFAULT_SERVER = "http://localhost:8080";

    public static final String EMOJI_URL = "/emoji.json";
    public static final String SENTENCE_URL = "/sentence.json";
    public static final String SENSITIVE_URL = "/sensitive.json";
    public static final String MOVIE_URL = "/movie_lines.json";
    public static final String CHINESE_URL = "/chinese.json";
    public static final String ENGLISH_URL = "/english.json";
    public static final String DECORATION_URL = "/decoration.json";
    public static final String PHRASE_URL_0 = "/phrase_0.json";
    public static final String PHRASE_URL_1 = "/phrase_1.json";
    public static final String PHRASE_URL_2 = "/phrase_2.json";
    public static final String PHRASE_URL_3 = "/phrase_3.json";
    public static final String AI_WRITING_TEMPLATE_URL = "/ai_writing/ai_writing_template_list-com.example.writer.json";

    public static String resolve(String url) {
        return url.startsWith("/") ? System.getProperty(KEY_SERVER, DEFAULT_SERVER) + url : url;
    }
}
