/*
 * Holds the screen's view and clears it through the lifecycle: attachView stores the view and
 * registers for lifecycle events, and the DESTROY event undoes both before handing cleanup to the
 * subclass.
 */
package company.coutloot.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import company.coutloot.webapi.CallApi;

/**
 * Base for presenters that talk to one view. attachView ties the presenter to the screen's
 * lifecycle: when the screen is destroyed the view is dropped and onCleared runs, so subclasses
 * cancel their requests there and later callbacks find a null view.
 */
public abstract class BasePresenter<V> implements DefaultLifecycleObserver {

    protected V view;

    public void attachView(V view, Lifecycle lifecycle) {
        this.view = view;
        lifecycle.addObserver(this);
    }

    /**
     * Returns the shared client from CallApi.getInstance(); the presenter keeps no copy of its
     * own.
     */
    public CallApi getCallApi() {
        return CallApi.getInstance();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        view = null;
        onCleared();
    }

    public abstract void onCleared();
}
