/*
 * Validates phone numbers and passwords against whole-string patterns; null is rejected.
 */
package utils;

public class StrUtils {
    /** 11 位大陆手机号 */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 6-20 位数字和字母组合 */
    public static boolean isPassWORD(String password) {
        // The lookaheads need a digit and a letter: "abc123" passes, "abcdef" fails.
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,20}");
    }
}
