/*
 * Base activity that owns a view binding: createBinding is called in onCreate after super, its
 * root becomes the content view, and then initView and initData run in that order, so both hooks
 * can use getBinding. destroyed turns true in onDestroy before super runs.
 */
package base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.BaseActivity;

/**
 * Inflates the screen's binding in onCreate, sets it as the content, then runs the view and data
 * hooks in that order.
 */
public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity {
    private B binding;
    public boolean destroyed;

    public abstract ViewBinding createBinding();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (B) createBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Throws before onCreate has created the binding, where getBinding would return null.
     */
    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is not created yet");
        }
        return binding;
    }
}
