package com.tt.xs.miniapp.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in for the mini-app SDK (tt.xs, not served): the RSA public key game packages and meta
 * replies are checked with. setPublicKey parses the Base64 X.509 key; a key that does not parse
 * is refused and the previous one stays.
 */
public final class RSAUtil {
    private static volatile PublicKey publicKey;

    private RSAUtil() {
    }

    public static boolean setPublicKey(String base64) {
        try {
            byte[] der = Base64.decode(base64, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
