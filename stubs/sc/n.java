// Shrunk name of the stdlib's result check (kotlin.ResultKt): t throws the failure a resumed value carries.
package sc;

public final class n {
    public static void t(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
