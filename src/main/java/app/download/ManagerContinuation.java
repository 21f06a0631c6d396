/*
 * Keeps the state of BackgroundDownloader.manage between suspensions. The downloader, collector,
 * iterator and current item let manage continue a loop part way through. invokeSuspend stores the
 * resumed value, sets the top bit of label, and calls manage again with null arguments.
 */
package app.download;

import java.util.Iterator;

public final class ManagerContinuation extends pi.c_2 {
    public BackgroundDownloader downloader;
    public Hh.q_2 collector;
    public Iterator iterator;
    public g5.F_2 item;
    public Object result;
    public int label;
    public final BackgroundDownloader owner;

    public ManagerContinuation(BackgroundDownloader backgroundDownloader, pi.c_2 continuation) {
        super(continuation);
        this.owner = backgroundDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundDownloader.manage(this.owner, null, null, this);
    }
}
