/*
 * Keeps the state of TaskWorker.r between suspensions, holding a double progress, a long time
 * value and a TaskWorker. invokeSuspend stores the resumed value, sets the top bit of label, and
 * calls r again with zero and null arguments.
 */
package app.download;

import com.bbflight.background_downloader.TaskWorker;

public final class TaskWorkerRetryContinuation extends pi.c_2 {
    public double progress;
    public Object result;
    public TaskWorker taskWorker;
    public int label;
    public long timeMillis;
    public final TaskWorker worker;

    public TaskWorkerRetryContinuation(TaskWorker taskWorker, pi.c_2 continuation) {
        super(continuation);
        this.worker = taskWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.r(0.0d, 0L, null, this);
    }
}
