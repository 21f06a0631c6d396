/*
 * Keeps the state of UploadTaskWorker.l between suspensions, holding the open HttpURLConnection,
 * the URL string and the worker. invokeSuspend stores the resumed value, sets the top bit of
 * label, and calls l again with null arguments. Any IOException from l passes straight through to
 * the caller.
 */
package app.download;

import com.bbflight.background_downloader.UploadTaskWorker;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class UploadTaskWorkerContinuation extends pi.c_2 {
    public HttpURLConnection connection;
    public Object result;
    public UploadTaskWorker uploadTaskWorker;
    public String urlString;
    public int label;
    public final UploadTaskWorker worker;

    public UploadTaskWorkerContinuation(UploadTaskWorker uploadTaskWorker, pi.c_2 continuation) {
        super(continuation);
        this.worker = uploadTaskWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.l(null, null, this);
    }
}
