/*
 * Provides lazy, thread-safe computation of a value that is needed once and then reused.
 */
package ai.extend.core;

import java.util.function.Supplier;

public final class Suppliers {
    /**
     * The delegate runs once, on the first get(); later calls return the same value.
     */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        return new Supplier<T>() {
            private volatile T value;

            @Override
            public T get() {
                T result = value;
                // The volatile read lets threads skip the lock once a value is set. A null result
                // is not cached, so a delegate that returns null runs again on the next get().
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        if (result == null) {
                            value = result = delegate.get();
                        }
                    }
                }
                return result;
            }
        };
    }

    private Suppliers() {}
}
