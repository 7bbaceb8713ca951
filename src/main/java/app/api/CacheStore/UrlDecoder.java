package app.api.CacheStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes a URL-encoded (UTF-8) response body.
 */
public class UrlDecoder {

    public static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }
}
