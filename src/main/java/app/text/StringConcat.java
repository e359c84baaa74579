package app.text;

/** String concatenation outline. */
public final class StringConcat {
    public static String concat(String str, int i) {
        return str + i;
    }
}
