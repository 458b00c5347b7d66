/* Stand-in for MobTech's MobSDK (vendor repository, not served): records the privacy-policy answer. */
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
