/*
 * Holds Morse code for A to Z and 0 to 9 as two parallel tables sharing one index. It builds a
 * reverse map from them once, at class load, and encodes text by looking up each character in the
 * letter table.
 */
package v2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * International Morse code for letters and digits. Encoded text splits letters by one space and
 * words by three; characters without a code are left out.
 */
public class MorseCode {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."};

    /**
     * Code to letter, e.g. "..." to "S".
     */
    public static final Map<String, String> decodeMap = new HashMap<>();

    static {
        // Pairs the i-th code with the i-th character, so both tables must keep the same length
        // and order.
        for (int i = 0; i < CODES.length; i++) {
            decodeMap.put(CODES[i], String.valueOf(LETTERS.charAt(i)));
        }
    }

    /**
     * "SOS me" gives "... --- ...   -- .".
     */
    public static String encode(String text) {
        StringBuilder builder = new StringBuilder();
        // Upper-cases with the root locale so the result does not change with the device language,
        // then splits on runs of whitespace. Empty input gives one empty word and so an empty
        // result.
        for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
            StringBuilder codes = new StringBuilder();
            for (char c : word.toCharArray()) {
                int index = LETTERS.indexOf(c);
                if (index >= 0) {
                    codes.append(codes.length() > 0 ? " " : "").append(CODES[index]);
                }
            }
            // A word with no codable characters, such as "!?", adds nothing, not even a word
            // separator.
            if (codes.length() > 0) {
                builder.append(builder.length() > 0 ? "   " : "").append(codes);
            }
        }
        return builder.toString();
    }
}
