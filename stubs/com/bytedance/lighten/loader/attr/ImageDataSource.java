// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// a running image fetch: its result or failure, told to subscribers on the executor they give.
package com.bytedance.lighten.loader.attr;

import java.util.concurrent.Executor;

public interface ImageDataSource<T> {
    T getResult();

    boolean hasFailed();

    Throwable getFailureCause();

    boolean close();

    void subscribe(Subscriber<T> subscriber, Executor executor);

    interface Subscriber<T> {
        void onNewResult(ImageDataSource<T> dataSource);

        void onFailure(ImageDataSource<T> dataSource);
    }
}
