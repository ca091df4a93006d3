/*
 * Stand-in for TTNet retrofit's call (TTNet is not served): execute() sends the request
 * through the TTNet transport and returns the response; enqueue does it on a worker thread.
 */
package com.bytedance.retrofit2;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class Call<T> {
    private final Callable<Response<T>> work;
    private volatile boolean executed;

    public Call(Callable<Response<T>> work) {
        this.work = work;
    }

    public Response<T> execute() throws IOException {
        if (executed) {
            throw new IllegalStateException("Already executed.");
        }
        executed = true;
        try {
            return work.call();
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public void enqueue(final Callback<T> callback) {
        new Thread(() -> {
            Response<T> response;
            try {
                response = execute();
            } catch (Throwable t) {
                callback.onFailure(this, t);
                return;
            }
            callback.onResponse(this, response);
        }, "ttnet-call").start();
    }

    public interface Callback<T> {
        void onResponse(Call<T> call, Response<T> response);

        void onFailure(Call<T> call, Throwable t);
    }
}
