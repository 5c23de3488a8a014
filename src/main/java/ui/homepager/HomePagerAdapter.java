/*
 * Gives ViewPager2 a fixed six pages, and each page's fragment comes from the page factory called
 * with its position.
 */
package ui.homepager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function1;

/** The home screen's six pages, each made by the page factory for its position. */
public final class HomePagerAdapter extends FragmentStateAdapter {
    private final Function1<Object, Object> pageFactory;

    public HomePagerAdapter(Fragment fragment, Function1<Object, Object> pageFactory) {
        super(fragment);
        this.pageFactory = pageFactory;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position is boxed to an Integer for the factory, and the factory's result must be a
        // Fragment for this cast to hold.
        return (Fragment) pageFactory.invoke(position);
    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
