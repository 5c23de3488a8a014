/*
 * Tab configuration strategy whose kind picks the behaviour. Kind 14 sets each tab's text from
 * HOME_TITLES at the tab's position, using target as a Fragment for getString. Other kinds leave
 * tabs unchanged.
 */
package callbacks;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.galaxy.heart.panda.R;

/** The app's tab callbacks: case 14 titles the home screen's tabs with their pages' names. */
public final class CaseCallback implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Indexed by tab position, so it must list the pages in the pager's order; a position of 6 or
     * above throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] HOME_TITLES = {R.string.theme_home_feature, R.string.theme_home_hot,
            R.string.theme_home_wallpaper, R.string.theme_home_mine, R.string.theme_home_daily,
            R.string.theme_home_customize};
    private final Object target;
    private final int kind;

    public CaseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (kind) {
            case 14:
                tab.setText(((Fragment) target).getString(HOME_TITLES[position]));
                break;
        }
    }
}
