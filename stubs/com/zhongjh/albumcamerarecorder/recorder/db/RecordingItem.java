/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.recorder.db): a recorded audio file and its length, written from this app's calls. */
package com.zhongjh.albumcamerarecorder.recorder.db;

public class RecordingItem {
    private final String filePath;
    private final long length;

    public RecordingItem(String filePath, long length) {
        this.filePath = filePath;
        this.length = length;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Length in milliseconds. */
    public long getLength() {
        return length;
    }
}
