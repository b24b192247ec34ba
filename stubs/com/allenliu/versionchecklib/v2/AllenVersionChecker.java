/** Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2): the entry point, written from this app's calls. */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** Starts a check whose version information is fetched from a URL. */
    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
