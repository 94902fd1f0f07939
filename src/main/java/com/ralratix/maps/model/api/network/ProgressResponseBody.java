package com.ralratix.maps.model.api.network;

import com.ralratix.maps.model.api.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;

    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /**
     * The source is wrapped once. Later calls must return the same source, or the running total
     * would restart from zero.
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (listener != null) {
                    // This is the share of contentLength read so far. For example, 512 of 2048
                    // bytes gives 25. The sum is done in long before the int cast. An unknown (-1)
                    // or zero length gives 0.
                    final long contentLength = ProgressResponseBody.this.body.contentLength();
                    final int percentage = contentLength > 0 ? (int) (totalBytesRead * 100 / contentLength) : 0;

                    // finished is true only on the end-of-stream call, which repeats the previous
                    // percentage because the total did not change.
                    listener.onProgress(percentage, bytesRead == -1);
                }

                return bytesRead;
            }
        };
    }

}
