package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Gives the page itself as the owner of its view model. */
final class ThemeHomeOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    private final ThemeHomeFragment fragment;

    ThemeHomeOwnerProducer(ThemeHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
