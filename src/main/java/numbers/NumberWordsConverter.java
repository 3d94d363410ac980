/*
 * Builds the words recursively. The number is split into a crore count and a remainder below ten
 * million. The crore count is spelled through the same method, and the remainder is spelled in
 * lakh, thousand, hundred and final two-digit groups, each appended with a trailing space that the
 * last trim removes.
 */
package numbers;

import java.math.BigInteger;

/**
 * Spells a whole number in English words with the Indian number names (thousand, lakh, crore),
 * as the app groups amounts the Indian way (10,00,00,000 is "Ten Crore") and lists the rupee
 * first. A count of crores above ninety-nine is spelled the same way in turn, so any size works:
 * 10^12 is "One Lakh Crore". Negative numbers start with "Minus".
 */
public final class NumberWordsConverter {
    private static final String[] UNITS = {"Zero", "One", "Two", "Three", "Four", "Five", "Six",
            "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen",
            "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};
    private static final BigInteger CRORE = BigInteger.valueOf(10000000);

    public static String toWords(BigInteger number) {
        if (number.signum() < 0) {
            // Because BigInteger negation cannot overflow, any negative value recurses safely.
            return "Minus " + toWords(number.negate());
        }
        if (number.signum() == 0) {
            return UNITS[0];
        }
        StringBuilder words = new StringBuilder();
        // For example, 10^12 splits into 100000 crores with nothing left over. The 100000 is
        // spelled "One Lakh", then "Crore" is appended.
        BigInteger[] crores = number.divideAndRemainder(CRORE);
        if (crores[0].signum() > 0) {
            words.append(toWords(crores[0])).append(" Crore ");
        }
        // The remainder is below 10^7, so it fits in an int.
        int rest = crores[1].intValue();
        // 1234567 gives 12 lakh, 34 thousand, 5 hundred and 67, which reads "Twelve Lakh Thirty
        // Four Thousand Five Hundred Sixty Seven". No "and" is ever added.
        appendGroup(words, rest / 100000, "Lakh");
        appendGroup(words, rest / 1000 % 100, "Thousand");
        appendGroup(words, rest / 100 % 10, "Hundred");
        if (rest % 100 > 0) {
            words.append(belowHundred(rest % 100));
        }
        return words.toString().trim();
    }

    private static void appendGroup(StringBuilder words, int count, String name) {
        // A count of 0 adds nothing, so 100005 reads "One Lakh Five".
        if (count > 0) {
            words.append(belowHundred(count)).append(' ').append(name).append(' ');
        }
    }

    private static String belowHundred(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        // Round tens use the TENS entry alone, so 40 gives "Forty" while 47 gives "Forty Seven".
        return n % 10 == 0 ? TENS[n / 10] : TENS[n / 10] + " " + UNITS[n % 10];
    }
}
