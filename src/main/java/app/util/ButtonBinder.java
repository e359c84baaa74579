package app.util;

/**
 * String concatenation helpers (the parsers build their Persian summary texts with them).
 */
public final class ButtonBinder {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String join(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }

    public static String buildLabel(String str, String str2, String str3) {
        return join(str, str2, str3);
    }

    public static String concatLabel(String str, String str2) {
        return concat(str, str2);
    }

    public static String bindMessage(String str, int i) {
        return str + i;
    }
}
