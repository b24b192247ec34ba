/**
 * Stand-in for AlbumCameraRecorder's common module (gaode.zhongjh.com.common.entity): where camera
 * files would be saved. The stand-in has no camera, so it is only kept. Written from this app's calls.
 */
package gaode.zhongjh.com.common.entity;

public class SaveStrategy {
    private final boolean isPublic;
    private final String authority;
    private final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
