/* Stand-in for the effect platform SDK (not served): the function that turns an encrypted access key into the plain one. */
package com.ss.ugc.effectplatform;

public final class DecryptorRegistry {
    public static final DecryptorRegistry INSTANCE = new DecryptorRegistry();

    /** Decrypts a string. */
    public interface Decryptor {
        String decrypt(String value);
    }

    private volatile Decryptor decryptor;

    private DecryptorRegistry() {
    }

    public void setDecryptor(Decryptor d) {
        decryptor = d;
    }

    /** The plain value (unchanged when no decryptor is set). */
    public String decrypt(String value) {
        Decryptor d = decryptor;
        return d != null && value != null ? d.decrypt(value) : value;
    }
}
