package ai.extend.core;

import java.util.Optional;

/**
 * The valueFilter of the types' CUSTOM JsonInclude: Jackson leaves a key out when equals returns
 * true. An absent value (empty Optional or empty Nullable) is left out; an explicit null is
 * written as null.
 */
public final class NullableNonemptyFilter {
    @Override
    public boolean equals(Object o) {
        return isOptionalEmpty(o) || isNullableEmpty(o);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    private boolean isOptionalEmpty(Object o) {
        return o instanceof Optional && !((Optional<?>) o).isPresent();
    }

    private boolean isNullableEmpty(Object o) {
        return o instanceof Nullable && ((Nullable<?>) o).isEmpty();
    }
}
