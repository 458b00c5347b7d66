package com.sydatra.mz;

public class PhoneValidator {

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
