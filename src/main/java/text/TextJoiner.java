/*
 * For example, "Five", " " and "Rupees" give "Five Rupees". An empty name drops the separator as
 * well.
 */
package text;

/**
 * Joins the number's words and the currency name, leaving out an empty currency name.
 */
public final class TextJoiner {

    public static String join(String words, String separator, String currencyName) {
        return currencyName.isEmpty() ? words : words + separator + currencyName;
    }
}
