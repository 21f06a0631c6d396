/*
 * Holds the resume state for TaskWorker.h. invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and passes itself back into h.
 */
package app.download;

import com.bbflight.background_downloader.TaskWorker;

public final class TaskWorkerContinuation extends pi.c_2 {
    public Object result;
    public int label;
    public final TaskWorker worker;

    public TaskWorkerContinuation(TaskWorker taskWorker, pi.c_2 continuation) {
        super(continuation);
        this.worker = taskWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskWorker.h(this.worker, this);
    }
}
