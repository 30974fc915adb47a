package com.melvolio.o2o;

import java.io.IOException;

import standin.server.StandInServer;

/**
 * The stand-in server for tests and the start tool: started once on the loopback port that the
 * build reserved (-Dstandin.port, to which -Do2o.app.domain already points the app).
 */
public final class StandIn {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(Integer.getInteger("standin.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
