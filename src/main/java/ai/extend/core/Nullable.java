/*
 * Distinguishes three states of a value (absent, explicitly null and present), which a plain
 * Optional cannot tell apart. Each instance stores either an Optional on the left side (empty for
 * absent, filled for present) or a Null marker on the right side for explicit null. The factory
 * methods pick the state, and isNull, isEmpty, get, map and equals read it back by checking the
 * right side first.
 */
package ai.extend.core;

import java.util.Optional;
import java.util.function.Function;

/**
 * Holds a value that is either absent (empty), explicitly null, or present.
 */
public final class Nullable<T> {
    // Left holds the absent or present value, right marks an explicit null
    private final Either<Optional<T>, Null> value;

    private Nullable() {
        this.value = Either.left(Optional.empty());
    }

    /**
     * A null argument becomes the explicit-null state rather than absent, so of(null) behaves
     * exactly like ofNull().
     */
    private Nullable(T value) {
        if (value == null) {
            this.value = Either.right(Null.INSTANCE);
        } else {
            this.value = Either.left(Optional.of(value));
        }
    }

    public static <T> Nullable<T> ofNull() {
        // By calling this we explicitly want to deviate from the default absent-able behavior!
        return new Nullable<>(null);
    }

    public static <T> Nullable<T> of(T value) {
        return new Nullable<>(value);
    }

    public static <T> Nullable<T> empty() {
        return new Nullable<>();
    }

    /**
     * An empty Optional maps to absent, never to explicit null.
     */
    public static <T> Nullable<T> ofOptional(Optional<T> value) {
        if (value.isPresent()) {
            return of(value.get());
        }
        return empty();
    }

    public boolean isNull() {
        return value.isRight();
    }

    public boolean isEmpty() {
        return this.value.isLeft() && !this.value.getLeft().isPresent();
    }

    /**
     * Returns null for explicit null; in the absent state, Optional.get throws
     * NoSuchElementException.
     */
    public T get() {
        if (this.isNull()) {
            return null;
        }
        return this.value.getLeft().get();
    }

    /**
     * Explicit null stays null without calling the mapper, and the mapper runs only on a present
     * value. If the mapper returns null, Optional.map yields empty, so the result is absent rather
     * than explicit null.
     */
    public <U> Nullable<U> map(Function<? super T, ? extends U> mapper) {
        if (this.isNull()) {
            return Nullable.ofNull();
        } else {
            return Nullable.ofOptional(this.value.getLeft().map(mapper));
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Nullable)) {
            return false;
        }
        // If either side is explicit null, the two are equal only when both are. Otherwise the
        // left Optionals are compared, so two absent values are equal.
        if (((Nullable<?>) other).isNull() || this.isNull()) {
            return ((Nullable<?>) other).isNull() && this.isNull();
        }
        return this.value.getLeft().equals(((Nullable<?>) other).value.getLeft());
    }

    /**
     * Two-sided holder whose constructor requires exactly one non-null side, so isLeft and isRight
     * always disagree.
     */
    private static final class Either<L, R> {
        private L left = null;
        private R right = null;

        private Either(L left, R right) {
            if (left != null && right != null) {
                throw new IllegalArgumentException("Left and right argument cannot both be non-null.");
            }
            if (left == null && right == null) {
                throw new IllegalArgumentException("Left and right argument cannot both be null.");
            }
            if (left != null) {
                this.left = left;
            }
            if (right != null) {
                this.right = right;
            }
        }

        public static <L, R> Either<L, R> left(L left) {
            return new Either<L, R>(left, null);
        }

        public static <L, R> Either<L, R> right(R right) {
            return new Either<L, R>(null, right);
        }

        public boolean isLeft() {
            return this.left != null;
        }

        public boolean isRight() {
            return this.right != null;
        }

        public L getLeft() {
            if (!this.isLeft()) {
                throw new IllegalArgumentException("Cannot get left from right Either.");
            }
            return this.left;
        }

        public R getRight() {
            if (!this.isRight()) {
                throw new IllegalArgumentException("Cannot get right from left Either.");
            }
            return this.right;
        }
    }

    /**
     * Marker whose single instance fills the right side, since Either rejects a null on both
     * sides.
     */
    private static final class Null {
        private static final Null INSTANCE = new Null();
    }
}
