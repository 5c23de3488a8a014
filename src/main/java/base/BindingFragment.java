/*
 * Base fragment holding a view binding for the lifetime of its view. The binding is created in
 * onCreateView, setupViews and then bindEvents run once the view exists, and it is cleared in
 * onDestroyView. setPreviewActive is a hook that gets true after every resume and false before
 * every pause.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A page whose view is a binding: made in onCreateView, then setupViews and bindEvents run; its
 * preview is active while the page is resumed.
 */
public abstract class BindingFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView, so callers outside the view's lifetime
     * must check it, as AppBarOffsetListener does.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void setupViews() {
    }

    public void bindEvents() {
    }

    public void setPreviewActive(boolean active) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPreviewActive(true);
    }

    @Override
    public void onPause() {
        setPreviewActive(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference after super lets the old view hierarchy go while the fragment
        // itself lives on.
        binding = null;
    }
}
