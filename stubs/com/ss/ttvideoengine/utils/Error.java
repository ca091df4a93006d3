/* Stand-in for the TTVideoEngine SDK (not served): an engine error (domain, code, description). */
package com.ss.ttvideoengine.utils;

/**
 * Engine error holding domain, code and description; toString prints all three.
 */
public class Error {
    public static final String VideoOwnPlayer = "kTTVideoErrorDomainOwnPlayer";
    public static final String DataLoader = "kTTVideoErrorDomainDataLoader";

    public final String domain;
    public final int code;
    public final String description;

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", description=" + description + "}";
    }
}
