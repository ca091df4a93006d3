package com.tt.xs.frontendapiinterface;

/**
 * Stand-in for the mini-app SDK's (tt.xs) typed JS API output, which a native module may
 * take instead of JSON text; the host's modules use none.
 */
public interface IApiOutputParam {
}
