/*
 * Holds the resume state for DownloadTaskWorker.d, keeping an input object between suspensions.
 * invokeSuspend stores the resumed value, sets the top bit of label, and calls d again with a null
 * argument.
 */
package app.download;

import com.bbflight.background_downloader.DownloadTaskWorker;

public final class DownloadTaskWorkerContinuation extends pi.c_2 {
    public Object input;
    public Object result;
    public int label;
    public final DownloadTaskWorker worker;

    public DownloadTaskWorkerContinuation(DownloadTaskWorker downloadTaskWorker, pi.c_2 continuation) {
        super(continuation);
        this.worker = downloadTaskWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.d(null, this);
    }
}
