/** Stand-in for OkGo's PostRequest (com.lzy.okgo.request): params go into a form (or multipart) body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super("POST", url);
    }
}
