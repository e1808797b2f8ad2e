/*
 * Lets subclasses write a coroutine's resume step as i, which invokeSuspend forwards to.
 */
package O1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under its short name: invokeSuspend is i. */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        // Because this is final, every resume reaches i with the result unchanged.
        return i(result);
    }
}
