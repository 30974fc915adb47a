package com.melvolio.o2o.app.utils;

import java.nio.charset.Charset;

/**
 * Sort letters of Chinese text, for the city index. Common hanzi (GB2312 level 1) are ordered by
 * pinyin in GB2312, so the code range of a character gives the first letter of its pinyin.
 */
public class CharacterParser {

    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Each character as the first letter of its pinyin ("杭州" → "hz"); other characters as they are.
     */
    public String getSelling(String chs) {
        StringBuilder letters = new StringBuilder();
        for (char c : chs.toCharArray()) {
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            char letter = c;
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                        letter = LETTERS.charAt(i);
                        break;
                    }
                }
            }
            letters.append(letter);
        }
        return letters.toString();
    }
}
