/*
 * Robolectric tests for the keyboard's layout and theme menus. They create the LatinIME service
 * and its input view, click the menu key and then a menu entry, and read the open board back from
 * KeyboardBoards. The layout tests switch between split, one-hand, floating and normal, and check
 * KeyboardSettings, DeviceState and the input keyboard view's width after each change. The theme
 * test fills ThemeManager with custom and external themes, points ThemeStore at a local server,
 * and checks the rows of the three theme lists. ThemeManager and the settings service are shared
 * singletons, so the theme cache is refreshed before each test.
 */
package app.keyboard.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import board.BoardType;
import boardmanager.KeyboardBoards;
import boardview.BoardView;
import diy.DiyTheme;
import external.ExternalTheme;
import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;
import state.DeviceState;
import store.ThemeStore;
import store.ThemeStoreServer;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardMenusTest {
    private final ThemeManager manager = ThemeManager.Holder.instance;
    private final KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
    private View inputView;

    @Before
    public void startKeyboard() {
        manager.themeCache.refresh();
        // The input view is created once per test and kept, because every menu and board lookup
        // goes through it.
        inputView = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
    }

    /**
     * Clicks the menu key, then the given entry, and returns the board that entry opened. Only
     * R.id.menu_layout maps to BOARD_LAYOUT, and any other entry is looked up as BOARD_THEME.
     */
    private View openMenu(int entry) {
        inputView.findViewById(R.id.menu_key).performClick();
        inputView.findViewById(entry).performClick();
        return KeyboardBoards.getBoard(entry == R.id.menu_layout ? BoardType.BOARD_LAYOUT : BoardType.BOARD_THEME);
    }

    /**
     * Reopens the layout menu on each call, because choosing some options closes it.
     */
    private void tap(int option) {
        openMenu(R.id.menu_layout).findViewById(option).performClick();
    }

    private BoardView inputBoard() {
        return (BoardView) KeyboardBoards.getBoard(BoardType.BOARD_INPUT);
    }

    @Test
    @Config(qualifiers = "land")
    public void layoutMenuSwitchesSplitOneHandAndNormal() {
        tap(R.id.split);
        assertTrue(settings.isSplitMode());
        assertTrue(inputBoard().keyboardView.isSplit());
        // Choosing split closes both the layout board and the menu board.
        assertNull(KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
        assertNull(KeyboardBoards.getBoard(BoardType.BOARD_MENU));

        View menu = openMenu(R.id.menu_layout);
        assertTrue(menu.findViewById(R.id.split).isActivated());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.split_selected).getVisibility());
        // One-hand and split exclude each other: turning one on turns split off and unsplits the
        // keyboard view.
        menu.findViewById(R.id.one_hand).performClick();
        assertTrue(KeyboardSettings.isOneHandMode());
        assertFalse(settings.isSplitMode());
        assertFalse(inputBoard().keyboardView.isSplit());
        // One-hand narrows the keyboard view from full width.
        assertNotEquals(ViewGroup.LayoutParams.MATCH_PARENT, inputBoard().keyboardView.getLayoutParams().width);

        tap(R.id.normal);
        assertFalse(KeyboardSettings.isOneHandMode());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, inputBoard().keyboardView.getLayoutParams().width);
        assertNull(KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
    }

    @Test
    public void layoutMenuKeepsItsRulesAndTheKeyWidthForOneHandFloatingAndNoSplit() {
        View menu = openMenu(R.id.menu_layout);
        assertEquals(View.GONE, menu.findViewById(R.id.split).getVisibility());
        assertTrue(menu.findViewById(R.id.normal).isActivated());
        // The first click turns one-hand on. The menu is then reopened so the already active
        // option can be clicked.
        menu.findViewById(R.id.one_hand).performClick();

        menu = openMenu(R.id.menu_layout);
        menu.findViewById(R.id.one_hand).performClick();
        // Clicking the option that is already active leaves the layout board open.
        assertSame(menu, KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
        // Floating turns one-hand off, closes the board and restores full width.
        menu.findViewById(R.id.fl_float).performClick();
        assertTrue(DeviceState.isFloating());
        assertFalse(KeyboardSettings.isOneHandMode());
        assertNull(KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, inputBoard().keyboardView.getLayoutParams().width);

        menu = openMenu(R.id.menu_layout);
        assertTrue(menu.findViewById(R.id.fl_float).isActivated());
        menu.findViewById(R.id.fl_float).performClick();
        assertSame(menu, KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
        menu.findViewById(R.id.normal).performClick();
        assertFalse(DeviceState.isFloating());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, inputBoard().keyboardView.getLayoutParams().width);
        assertSame(menu, KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));

        // Floating is turned on first, so tapping one-hand is checked to clear it. The width then
        // becomes the kb_one_hand_width dimension, and the layout board stays registered.
        menu.findViewById(R.id.fl_float).performClick();
        tap(R.id.one_hand);
        assertTrue(KeyboardSettings.isOneHandMode());
        assertFalse(DeviceState.isFloating());
        assertEquals(inputView.getResources().getDimensionPixelSize(R.dimen.kb_one_hand_width),
                inputBoard().keyboardView.getLayoutParams().width);
        assertNotNull(KeyboardBoards.getBoard(BoardType.BOARD_LAYOUT));
    }

    @Test
    public void themeMenuRowsHoldTheManagersAndTheStoresThemes() throws Exception {
        HttpServer server = ThemeStoreServer.start(0, new File("stubs/data"));
        // commit() stores the server address before the theme menu asks the store for online
        // themes.
        RuntimeEnvironment.getApplication().getSharedPreferences(ThemeStore.PREFS, 0).edit()
                .putString(ThemeStore.KEY_BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // Eleven custom and eleven external themes are added. Each list below reports 12 rows, one
        // more than was added.
        for (int i = 0; i < 11; i++) {
            manager.saveCustomTheme(new DiyTheme("custom" + i, "Custom " + i));
            manager.installExternalTheme(new ExternalTheme("pack" + i, "Pack " + i, "/none"));
        }
        View menu = openMenu(R.id.menu_theme);
        RecyclerView customized = menu.findViewById(R.id.customizedThemesRV);
        RecyclerView online = menu.findViewById(R.id.onlineThemesRV);
        assertEquals(12, customized.getAdapter().getItemCount());
        assertEquals(12, ((RecyclerView) menu.findViewById(R.id.myThemesRV)).getAdapter().getItemCount());
        // Online themes arrive asynchronously, so the test polls up to 50 rounds of 100 ms for at
        // least 3 rows and idles the main looper each time. The server is stopped before the count
        // is asserted.
        for (int i = 0; i < 50 && online.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertEquals(3, online.getAdapter().getItemCount());

        // Removes indices 3 to 10, eight entries, from the manager's list directly. The adapter
        // only shows the smaller count after the click below.
        manager.customizedThemes.subList(3, 11).clear();
        // An exact 1000 by 1000 measure and layout makes the RecyclerViews lay out their children,
        // which getChildAt needs.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        inputView.layout(0, 0, 1000, 1000);
        // Child 1 holds the first custom theme, and clicking it makes that theme current. Child 0
        // is the entry that opens DiyThemeSaveActivity.
        customized.getChildAt(1).performClick();
        assertSame(manager.customizedThemes.get(0), manager.currentTheme);
        assertEquals(4, customized.getAdapter().getItemCount());

        customized.getChildAt(0).performClick();
        Intent diy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiyThemeSaveActivity.class.getName(), diy.getComponent().getClassName());
        // The activity is started from the keyboard service rather than from an activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        assertTrue((diy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
