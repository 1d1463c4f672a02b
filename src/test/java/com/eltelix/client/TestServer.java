package com.eltelix.client;

import com.eltelix.server.ApiServer;

/** The API server replacement for the tests: one for the whole run, on the port that the build reserved. */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer start() {
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("eltelix.port", 0));
        }
        return server;
    }
}
