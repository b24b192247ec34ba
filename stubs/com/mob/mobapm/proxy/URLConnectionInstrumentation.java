/** Stand-in for MobAPM's URLConnectionInstrumentation (com.mob.mobapm.proxy): no monitoring, the JDK connection is used as is. */
package com.mob.mobapm.proxy;

import java.net.URLConnection;

public class URLConnectionInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
