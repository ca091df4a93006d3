package com.tt.xs.miniapp.settings.data;

/** Stand-in for the mini-app SDK's (tt.xs) A/B-test store: only the host's vid uploader type that HostOptionLoggerDepend names. */
public final class ABTestDAO {
    private ABTestDAO() {
    }

    public interface IUploadVids {
    }
}
