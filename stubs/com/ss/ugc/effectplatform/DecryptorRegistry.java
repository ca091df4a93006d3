/* Stand-in for the effect platform SDK (not served): where the host sets the function that turns an encrypted access key into the plain one (no key is decrypted here). */
package com.ss.ugc.effectplatform;

public final class DecryptorRegistry {
    public static final DecryptorRegistry INSTANCE = new DecryptorRegistry();

    /** Decrypts a string. */
    public interface Decryptor {
        String decrypt(String value);
    }

    private DecryptorRegistry() {
    }

    public void setDecryptor(Decryptor d) {
    }
}
