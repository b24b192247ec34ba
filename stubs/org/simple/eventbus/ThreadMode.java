/** Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus): where a subscriber runs. */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (directly when posted from it). */
    MAIN,
    /** On the posting thread. */
    POST
}
