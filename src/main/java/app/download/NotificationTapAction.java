/*
 * Runs as a coroutine body that reports a notification tap over the callback channel. create binds
 * a fresh copy of the task id, notification id and listener to the given continuation, and invoke
 * builds that copy and runs invokeSuspend on it. invokeSuspend sends the call "notificationTap"
 * with the arguments task id, then notification id.
 */
package app.download;

/**
 * Sends a notification tap, with its task id and notification id, over the callback channel.
 */
public final class NotificationTapAction extends pi.i_2 implements xi.n {
    public final String taskId;
    public final int notificationId;
    public final MethodResultCallback listener;

    public NotificationTapAction(String str, int i, MethodResultCallback callback, ni.c_2 continuation) {
        super(2, continuation);
        this.taskId = str;
        this.notificationId = i;
        this.listener = callback;
    }

    @Override
    public final ni.c_2 create(Object obj, ni.c_2 continuation) {
        return new NotificationTapAction(this.taskId, this.notificationId, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationTapAction) create((Oj.z_2) obj, (ni.c_2) obj2)).invokeSuspend(ii.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSuspended = oi.a_2.COROUTINE_SUSPENDED;
        sc.n.t(obj);
        Hh.r_2 channel = BackgroundDownloader.callbackChannel;
        // When callbackChannel is null, the tap is dropped without any error and the body still
        // returns its normal completion value.
        if (channel != null) channel.a("notificationTap", ji.q_2.D(new Object[]{this.taskId, new Integer(this.notificationId)}), this.listener);
        return ii.C_2.a;
    }
}
