package com.github.brirara.javaNonblockingFutures;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Future completed by its promise with a success or failure.
 */
public class Future<V> {

    /**
     * Null until complete, then an Object[] holding the value or a Throwable[] holding the failure.
     */
    private final AtomicReference<Object[]> outcome = new AtomicReference<>();

    /**
     * Completes the future with a success only where it was not already completed.
     */
    boolean trySuccess(V result) {
        // Wrapping in a fresh array lets a null result still mark completion, since only the
        // wrapper is compared with null.
        return outcome.compareAndSet(null, new Object[] {result});
    }

    /**
     * Completes the future with a failure only where it was not already completed.
     */
    boolean tryFailure(Throwable fail) {
        // Throwable[] is itself an Object[], so a failure is told apart by the array's runtime
        // type, not its contents.
        return outcome.compareAndSet(null, new Throwable[] {fail});
    }

    /**
     * Completes the future with a success, replacing any earlier result.
     */
    void forceSuccess(V result) {
        outcome.set(new Object[] {result});
    }

    /**
     * Completes the future with a failure, replacing any earlier result.
     */
    void forceFailure(Throwable fail) {
        outcome.set(new Throwable[] {fail});
    }

    /**
     * Was future completed with failure or success.
     */
    public boolean isComplete() {
        return outcome.get() != null;
    }
}
