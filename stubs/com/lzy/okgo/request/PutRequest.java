/** Stand-in for OkGo's PutRequest (com.lzy.okgo.request): params go into a form (or multipart) body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super("PUT", url);
    }
}
