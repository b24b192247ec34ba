/** Stand-in for AlbumCameraRecorder's common module (gaode.zhongjh.com.common.entity): one media file, equal to another with the same path. Written from this app's calls. */
package gaode.zhongjh.com.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiMedia implements Parcelable {
    private final String path;
    private final String mimeType;
    private final long size;
    private final int width;
    private final int height;

    public MultiMedia(String path, String mimeType, long size, int width, int height) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    protected MultiMedia(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readInt());
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** File size in bytes. */
    public long getSize() {
        return size;
    }

    /** Pixel size of an image, 0 when unknown. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiMedia && path != null && path.equals(((MultiMedia) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiMedia> CREATOR = new Creator<MultiMedia>() {
        @Override
        public MultiMedia createFromParcel(Parcel in) {
            return new MultiMedia(in);
        }

        @Override
        public MultiMedia[] newArray(int size) {
            return new MultiMedia[size];
        }
    };
}
