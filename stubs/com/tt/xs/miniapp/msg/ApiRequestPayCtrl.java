package com.tt.xs.miniapp.msg;

/**
 * Stand-in for the mini-app SDK's (tt.xs) payment API: only the type of the host's pay executor,
 * which a host may supply (the host supplies none, so no mini-app payment is made).
 */
public final class ApiRequestPayCtrl {
    private ApiRequestPayCtrl() {
    }

    public interface IPayExecutor {
    }
}
