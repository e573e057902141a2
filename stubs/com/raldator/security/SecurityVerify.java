/*
 * Stand-in for the maker's licence check (com.raldator.security). The maker's licence service
 * can't be had here, so the check always refuses.
 */
package com.raldator.security;

public class SecurityVerify {
    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
