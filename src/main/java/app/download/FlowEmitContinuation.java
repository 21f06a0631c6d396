package app.download;

/**
 * Holds the resume state for BackgroundDownloader.emitFlow, with the collector kept between
 * suspensions. invokeSuspend stores the resumed value, sets the top bit of label, and calls
 * emitFlow again with null arguments.
 */
public final class FlowEmitContinuation extends pi.c_2 {
    public Hh.q_2 collector;
    public Object result;
    public int label;
    public final BackgroundDownloader owner;

    public FlowEmitContinuation(BackgroundDownloader backgroundDownloader, pi.c_2 continuation) {
        super(continuation);
        this.owner = backgroundDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundDownloader.emitFlow(this.owner, null, null, this);
    }
}
