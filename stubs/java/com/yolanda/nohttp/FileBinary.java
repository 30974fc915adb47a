// Stand-in for NoHttp 1.x com.yolanda.nohttp.FileBinary: a file uploaded as a multipart part.
package com.yolanda.nohttp;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileBinary extends Binary {
    private final File file;

    public FileBinary(File file) {
        if (file == null) throw new IllegalArgumentException("file is null");
        this.file = file;
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public RequestBody toRequestBody() {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType), file);
    }
}
