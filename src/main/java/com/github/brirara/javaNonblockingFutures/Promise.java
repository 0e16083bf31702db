package com.github.brirara.javaNonblockingFutures;

/**
 * Promises write once/ready many primitive that completes a future.Future with a success or failure.
 *
 */
public class Promise<V> {

    /**
     * Each promise owns one future, created with it and never replaced, so every caller of
     * future() observes the same completion.
     */
    private Future<V> future = new Future<>();

    /**
     * Private, so instances come only from promise().
     */
    private Promise() {
    }

    /**
     * Returns a new empty promise..
     */
    public static <V> Promise<V> promise() {
        return new Promise<V>();
    }

    /**
     * Completes the promise with a success, breaking the one shot write policy.
     */
    public void success(V result) {
        future.forceSuccess(result);
    }

    /**
     * Completes the promise with a failure, breaking the one shot write policy.
     */
    public void failure(Throwable fail) {
        future.forceFailure(fail);
    }

    /**
     * Returns Future associated with this promise.
     */
    public Future<V> future() {
        return future;
    }

    /**
     * Was promise completed with failure or success.
     */
    public boolean isComplete() {
        return future.isComplete();
    }

    /**
     * Completes the promise with a success only where the promise was not already completed.
     *
     * @return true if promise was previously non-complete and now holds a success result, otherwise false
     */
    public boolean trySuccess(V result) {
        // The completed check happens inside the future, so the promise keeps no completion state
        // of its own.
        return future.trySuccess(result);
    }

    /**
     * Completes the promise with a failure only where the promise was not already completed.
     *
     * @return true if promise was previously non-complete, otherwise false
     */
    public boolean tryFailure(Throwable fail) {
        return future.tryFailure(fail);
    }
}
