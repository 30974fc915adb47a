// Stand-in for NoHttp 1.x com.yolanda.nohttp.Binary: a file part of a multipart request.
package com.yolanda.nohttp;

import okhttp3.RequestBody;

public abstract class Binary {
    public abstract String getFileName();

    /** The content of the part. */
    public abstract RequestBody toRequestBody();
}
