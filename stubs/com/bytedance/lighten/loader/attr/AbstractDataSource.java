// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// the data source base: deliverResult/setResult store the result, setFailure the cause, and each tells the
// subscribers (a subscriber that comes after the end is told at once).
package com.bytedance.lighten.loader.attr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class AbstractDataSource<T> implements ImageDataSource<T> {
    private T mResult;
    private Throwable mFailure;
    private boolean mFinished;
    private boolean mClosed;
    private final List<Object[]> mSubscribers = new ArrayList<>();

    protected boolean deliverResult(T result, boolean isLast) {
        synchronized (this) {
            if (mClosed || mFinished) {
                return false;
            }
            mResult = result;
            mFinished = isLast;
        }
        notifySubscribers();
        return true;
    }

    protected void setResult(T result) {
        deliverResult(result, true);
    }

    protected boolean setFailure(Throwable throwable) {
        synchronized (this) {
            if (mClosed || mFinished) {
                return false;
            }
            mFailure = throwable;
            mFinished = true;
        }
        notifySubscribers();
        return true;
    }

    @Override
    public synchronized T getResult() {
        return mResult;
    }

    @Override
    public synchronized boolean hasFailed() {
        return mFailure != null;
    }

    @Override
    public synchronized Throwable getFailureCause() {
        return mFailure;
    }

    @Override
    public boolean close() {
        synchronized (this) {
            if (mClosed) {
                return false;
            }
            mClosed = true;
            mResult = null;
            mSubscribers.clear();
        }
        return true;
    }

    @Override
    public void subscribe(Subscriber<T> subscriber, Executor executor) {
        boolean tellNow;
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mSubscribers.add(new Object[]{subscriber, executor});
            tellNow = mFinished || mResult != null;
        }
        if (tellNow) {
            tell(subscriber, executor);
        }
    }

    private void notifySubscribers() {
        List<Object[]> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers);
        }
        for (Object[] s : subscribers) {
            tell((Subscriber<T>) s[0], (Executor) s[1]);
        }
    }

    private void tell(final Subscriber<T> subscriber, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (hasFailed()) {
                    subscriber.onFailure(AbstractDataSource.this);
                } else {
                    subscriber.onNewResult(AbstractDataSource.this);
                }
            }
        });
    }
}
