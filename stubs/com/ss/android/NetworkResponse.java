// Stand-in for the account SDK's network types (not served): the reply the host's network adapter hands the SDK (the SDK stand-in reads none of it).
package com.ss.android;

import java.util.List;

public class NetworkResponse {
    public NetworkResponse(String url, int status, List<NetworkHeader> headers, String body) {
    }
}
