/*
 * Shared singleton Function0 that does nothing and returns Unit; ManageVariantAdapter uses it as
 * its holders' reorder callback.
 */
package app.product.adapters;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public void execute() {
    }

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
