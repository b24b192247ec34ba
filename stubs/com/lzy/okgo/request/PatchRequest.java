/** Stand-in for OkGo's PatchRequest (com.lzy.okgo.request): params go into a form (or multipart) body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {

    public PatchRequest(String url) {
        super("PATCH", url);
    }
}
