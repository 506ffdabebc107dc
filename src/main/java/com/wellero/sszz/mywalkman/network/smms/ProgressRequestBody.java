/*
 * Wraps a file upload body so that the chunks OkHttp writes are reported to a FileUploadObserver
 * as progress. The file body is built once in the constructor with a multipart/form-data type, and
 * the content type and length are taken from it. writeTo sends output through a CountingSink,
 * which keeps a running byte total and passes that total and the full length to the observer after
 * each chunk.
 */
package com.wellero.sszz.mywalkman.network.smms;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody<T> extends RequestBody {

    private RequestBody mRequestBody;
    private FileUploadObserver<T> fileUploadObserver;

    public ProgressRequestBody(final File file, FileUploadObserver<T> fileUploadObserver) {
        mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.fileUploadObserver = fileUploadObserver;
    }


    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }


    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);

        mRequestBody.writeTo(bufferedSink);
        // Pushes the remaining buffered bytes through CountingSink into the real sink, so the last
        // chunk is written and counted before writeTo returns.
        bufferedSink.flush();

    }


    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }


        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            // Counted only after super.write returns, so a write that throws adds nothing to the
            // total.
            bytesWritten += byteCount;

            if (fileUploadObserver != null) {
                // The observer is optional; without one, the bytes are still written but nothing
                // is reported.
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }

        }
    }
}
