package com.github.brirara.javaNonblockingFutures;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Tests of Promise as a caller uses it.
 */
public class PromiseTest {

    /**
     * trySuccess completes once, even with a null value.
     */
    @Test
    public void trySuccessCompletesOnce() {
        Promise<String> promise = Promise.promise();
        assertFalse(promise.isComplete());
        // A null value still counts as completion, so each later attempt of either kind returns
        // false.
        assertTrue(promise.trySuccess(null));
        assertFalse(promise.trySuccess("b"));
        assertFalse(promise.tryFailure(new Error()));
        assertTrue(promise.future().isComplete());
    }

    /**
     * tryFailure completes once.
     */
    @Test
    public void tryFailureCompletesOnce() {
        Promise<String> promise = Promise.promise();
        assertFalse(promise.isComplete());
        assertTrue(promise.tryFailure(new Error()));
        assertFalse(promise.tryFailure(new Error()));
        assertFalse(promise.trySuccess("a"));
        assertTrue(promise.future().isComplete());
    }

    /**
     * Forced completion runs whatever the state; future() stays the same.
     */
    @Test
    public void forcedCompletion() {
        Promise<String> promise = Promise.promise();
        Future<String> future = promise.future();
        // These forced forms run even on a completed promise, unlike the try forms.
        promise.failure(new Error());
        promise.success("a");
        assertTrue(promise.isComplete());
        assertFalse(promise.trySuccess("b"));
        // The same future instance is handed out before and after completion.
        assertSame(future, promise.future());
    }
}
