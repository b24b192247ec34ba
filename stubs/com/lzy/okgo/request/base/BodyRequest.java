/**
 * Stand-in for OkGo's BodyRequest (com.lzy.okgo.request.base): POST/PUT/PATCH send params as a form,
 * as multipart once a file is added, or the body given to upRequestBody/upJson; upload progress is
 * reported to the callback. Written from this app's calls.
 */
package com.lzy.okgo.request.base;

import android.os.SystemClock;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody requestBody;
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    protected BodyRequest(String method, String url) {
        super(method, url);
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParams.put(key, files);
        }
        return (R) this;
    }

    /** Every file is sent as a part under the same key. */
    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                fileParams.put(key, list = new ArrayList<>());
            }
            list.addAll(files);
        }
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    public R upJson(String json) {
        return upRequestBody(RequestBody.create(JSON, json));
    }

    @Override
    protected boolean generatesBody() {
        return true;
    }

    @Override
    protected RequestBody generateRequestBody(Callback<T> callback) {
        RequestBody body = requestBody;
        if (body == null && fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else if (body == null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
                for (File file : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                }
            }
            body = multipart.build();
        }
        return new ProgressBody(body, callback);
    }

    /** Counts the bytes written and reports them on the main thread, at most every 100 ms. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> callback;

        ProgressBody(RequestBody body, Callback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.uptimeMillis();
                    // Reports at most every 100 ms, plus once when the count reaches the known
                    // total; OkGo itself paces upload progress by its REFRESH_TIME setting, 300 ms
                    // by default. With an unknown total (-1), no final report is forced, so the
                    // last write may go unreported.
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final Progress progress = new Progress();
                        progress.currentSize = written;
                        progress.totalSize = total;
                        progress.fraction = total > 0 ? (float) written / total : 0;
                        runOnMain(() -> callback.uploadProgress(progress));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
