package app.download;

/**
 * Holds the resume state for BackgroundDownloader.reduceFlow, with the collector kept between
 * suspensions. invokeSuspend stores the resumed value, sets the top bit of label, and calls
 * reduceFlow again with null arguments.
 */
public final class FlowReduceContinuation extends pi.c_2 {
    public Hh.q_2 collector;
    public Object result;
    public int label;
    public final BackgroundDownloader owner;

    public FlowReduceContinuation(BackgroundDownloader backgroundDownloader, pi.c_2 continuation) {
        super(continuation);
        this.owner = backgroundDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundDownloader.reduceFlow(this.owner, null, null, this);
    }
}
