/*
 * Lazy supplier of a ViewModelStore: each invoke asks the owner producer for its current owner and
 * returns that owner's store, so the store is looked up at call time rather than at construction.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Gives the view model store of the owner its producer gives. */
final class ThemeHomeStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final Function0<ViewModelStoreOwner> ownerProducer;

    ThemeHomeStoreProducer(Function0<ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        return ownerProducer.invoke().getViewModelStore();
    }
}
