/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings): camera options. The stand-in has no camera, so they are only kept. Written from this app's calls. */
package com.zhongjh.albumcamerarecorder.settings;

import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public class CameraSetting {
    private Set<MimeType> mimeTypes;

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }
}
