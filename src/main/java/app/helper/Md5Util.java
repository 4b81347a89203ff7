/*
 * Signs a sniff API request by hashing the keyword and page number with MD5 and returning the
 * digest as 32 lower-case hex characters.
 */
package app.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of a sniff API request.
 */
public class Md5Util {

    private Md5Util() {
    }

    /**
     * The lower-case hex MD5 of the keyword followed by the page number, both as UTF-8 text: page 1
     * and keyword "abc" sign the string "abc1".
     */
    public static String signRequest(int page, String keyword) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((keyword + page).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The masks drop the sign bits the shift carries in: byte -1 gives (b >> 4) & 0xF
                // = 15 and b & 0xF = 15, written ff, so each byte always yields exactly two
                // digits.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform provides MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
