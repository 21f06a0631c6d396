// Shrunk name of the stdlib's suspend-lambda base (SuspendLambda, internal there): a continuation of the given arity that create binds to a completion.
package pi;

import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings("rawtypes")
public abstract class i_2 extends c_2 implements FunctionBase {
    private final int arity;

    public i_2(int arity, ni.c_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ni.c_2 create(Object value, ni.c_2 completion);

    @Override
    public int getArity() {
        return arity;
    }
}
