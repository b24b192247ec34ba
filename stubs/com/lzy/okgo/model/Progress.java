/** Stand-in for OkGo's Progress (com.lzy.okgo.model): bytes moved so far, written from this app's calls. */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes sent so far. */
    public long currentSize;
    /** Bytes in all, or -1 if unknown. */
    public long totalSize;
    /** currentSize / totalSize, 0 when the total is unknown. */
    public float fraction;
}
