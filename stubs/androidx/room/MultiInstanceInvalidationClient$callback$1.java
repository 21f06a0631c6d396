// Stands in for Room's invalidation callback of the multi-instance client: q, its owning client, which is null here.
package androidx.room;

public final class MultiInstanceInvalidationClient$callback$1 {
    public static Object q;
}
