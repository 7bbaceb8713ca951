/*
 * Null-tolerant string helpers that treat null and whitespace-only text as empty, all through
 * isBlankOrTrimmed. The segment helpers split on a regex delimiter, mostly "##" or "$", and return
 * a fixed placeholder word for empty input. join and replaceText return null when they have
 * nothing to work on.
 */
package app.common.net.download;

import java.util.Arrays;
import java.util.Random;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Trims first, so "  " counts as empty.
        return isBlankOrTrimmed(str, true);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    public static boolean equalsIgnoreCaseSafe(String a, String b) {
        // Two null or empty values give false, not true.
        return isNotEmpty(a) && isNotEmpty(b) && a.equalsIgnoreCase(b);
    }

    public static String pickRandomDollarSegment(String input) {
        // The $ is escaped because split takes a regex, where a bare $ matches the end of input.
        return pickRandomSegment(input, "\\$");
    }

    public static String pickRandomSegment(String input, String delimiterRegex) {
        if (isEmpty(input) || isEmpty(delimiterRegex)) {
            return "id";
        }

        // split drops trailing empty parts, so "a,b," with "," yields two candidates; a new Random
        // is made on each call.
        String[] parts = input.split(delimiterRegex);
        return parts[new Random().nextInt(parts.length)];
    }

    public static String pickSegment(String input, String delimiterRegex, int index) {
        if (isEmpty(input) || isEmpty(delimiterRegex)) {
            return "key";
        }

        String[] parts = input.split(delimiterRegex);
        // The index wraps by modulo: index 5 over three parts picks parts[2].
        return parts[index % parts.length];
    }

    public static String firstSegment(String input) {
        // For example, "a##b" gives "a", and empty input gives "key".
        return pickSegment(input, "##", 0);
    }

    public static boolean containsIgnoreCase(String source, String query) {
        if (isEmpty(source) || isEmpty(query)) {
            return false;
        }

        return source.toLowerCase().contains(query.toLowerCase());
    }

    public static boolean startsWithIgnoreCase(String source, String prefix) {
        // The length check keeps the substring below in range.
        if (isEmpty(source) || isEmpty(prefix) || source.length() < prefix.length()) {
            return false;
        }

        String actualPrefix = source.substring(0, prefix.length()).toLowerCase();
        return actualPrefix.contains(prefix.toLowerCase());
    }

    public static String[] splitOrDefault(String input, String defaultInput, int expectedMinimumLength) {
        if (isEmpty(input) || expectedMinimumLength <= 0) {
            // defaultInput must be non-null on this path. For example, input "a##b" with a minimum
            // of 3 falls back, since it has only two segments.
            return defaultInput.split("##");
        }

        String[] segments = input.split("##");
        return segments.length >= expectedMinimumLength ? segments : defaultInput.split("##");
    }

    public static String replaceHashSeparator(String input, String replacement) {
        // replaceText takes the new value before the old one, so "##" is the text that gets
        // replaced.
        return replaceText(input, replacement, "##");
    }

    public static String join(String separator, Object... values) {
        if (values == null || values.length <= 0) {
            // Returns null, not an empty string, when there are no values; null elements are
            // appended as "null".
            return null;
        }
        if (separator == null) {
            separator = "";
        }
        StringBuilder buff = new StringBuilder();
        for (Object s : values) {
            buff.append(s).append(separator);
        }
        // Only the trailing separator is cut off, so join(",", "a", "b") builds "a,b," and returns
        // "a,b".
        return buff.substring(0, buff.length() - separator.length());
    }

    public static String joinLines(Object... values) {
        return join("\n", values);
    }

    public static boolean isBlankOrTrimmed(String value, boolean trim) {
        // With trim false, " " is not treated as blank.
        return value == null || "".equals(trim ? value.trim() : value);
    }

    public static String replaceText(String originValue, String newValue, String oldValue) {
        return isNotEmpty(originValue) ? originValue.replace(oldValue, newValue) : null;
    }

    public static String describeException(Exception e) {
        // Arrays.toString puts the whole stack trace on one line after the exception's own text.
        return e != null ? e.toString() + "\n" + Arrays.toString(e.getStackTrace()) : "e is null";
    }

    public static String getSimpleClassName(Object obj) {
        return obj != null ? obj.getClass().getSimpleName() : "null";
    }
}
