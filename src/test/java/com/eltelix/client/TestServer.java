package com.eltelix.client;

import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.server.ApiServer;

import org.robolectric.RuntimeEnvironment;

/** The API server replacement for the tests: one for each test JVM, on the port that the build reserved. */
public final class TestServer {
    /**
     * One per JVM and shared by its tests, so tests sign in with different phone numbers.
     */
    private static ApiServer server;

    private TestServer() {
    }

    /** A user who signed in before: the app finds the token in its prefs when it starts. */
    public static void signedIn(String phone) {
        // Signs in on the server's store directly, not through the app.
        String token = start().store().signIn(phone).get("token").getAsString();
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    /**
     * Synchronized so that first calls at the same time start only one server.
     */
    public static synchronized ApiServer start() {
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("eltelix.port", 0));
        }
        return server;
    }
}
