/*
 * Builds the keyboard layout menu of four options (normal, split, one-hand, floating) and switches
 * the keyboard to the one the user taps. The constructor tints every label and icon with one theme
 * color, hides split where it is not supported, and marks the current mode with a selection view.
 * onClick turns off whichever other modes are on, enables the chosen one, then calls release,
 * which closes both the menu and the layout boards. After release the layout fields are null, so
 * any later click only calls release again.
 */
package app.keyboard.menu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

import board.BoardType;
import boardmanager.KeyboardBoards;
import boardview.BoardView;
import controller.MenuController;
import refresh.KeyboardRefresher;
import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;
import state.DeviceState;
import theme.ThemeManager;
import extensions.ActivityResultHelper;

/**
 * Acts as the click listener for all four option layouts, telling them apart by view id.
 */
public final class LayoutMenuHolder extends MenuHolder implements View.OnClickListener {
    public ViewGroup floatLayout;
    public AppCompatTextView floatText;
    public AppCompatImageView floatImg;
    public LatinIME ime;
    public Context mContext;
    public AppCompatImageView normalImg;
    public ViewGroup normalLayout;
    public AppCompatTextView normalText;
    public ViewGroup oneHandLayout;
    public AppCompatImageView oneHandImg;
    public AppCompatTextView oneHandText;
    public AppCompatImageView splitImg;
    public ViewGroup splitLayout;
    public AppCompatTextView splitText;
    /**
     * Read once at construction; when false the split option is hidden and a stored split setting
     * is ignored when marking the current mode.
     */
    public boolean splitEnable;
    /**
     * Theme color shared by the four labels and, through tintIcon, by the four icons.
     */
    public int textTint;

    public LayoutMenuHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        this.ime = LatinIME.instance;
        SettingsLinearLayout settingsLinearLayout = (SettingsLinearLayout) view;
        this.normalLayout = (ViewGroup) settingsLinearLayout.findViewById(R.id.normal);
        this.splitLayout = (ViewGroup) settingsLinearLayout.findViewById(R.id.split);
        this.oneHandLayout = (ViewGroup) settingsLinearLayout.findViewById(R.id.one_hand);
        this.floatLayout = (ViewGroup) settingsLinearLayout.findViewById(R.id.fl_float);
        this.normalText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.normal_text);
        this.splitText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.split_text);
        this.oneHandText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.one_hand_text);
        this.floatText = (AppCompatTextView) settingsLinearLayout.findViewById(R.id.float_text);
        this.normalImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.normal_img);
        this.splitImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.split_img);
        this.oneHandImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.one_hand_img);
        this.floatImg = (AppCompatImageView) settingsLinearLayout.findViewById(R.id.float_img);
        this.normalLayout.setOnClickListener(this);
        this.splitLayout.setOnClickListener(this);
        this.oneHandLayout.setOnClickListener(this);
        this.floatLayout.setOnClickListener(this);
        this.splitEnable = KeyboardBoards.isSplitSupported();
        int color = ThemeManager.Holder.instance.getThemeColor("colorSuggested", 0);
        this.textTint = color;
        this.normalText.setTextColor(color);
        this.splitText.setTextColor(this.textTint);
        this.oneHandText.setTextColor(this.textTint);
        this.floatText.setTextColor(this.textTint);
        tintIcon(this.normalImg, R.drawable.menu_layout_normal);
        tintIcon(this.splitImg, R.drawable.menu_layout_slip);
        tintIcon(this.oneHandImg, R.drawable.menu_layout_one_hand);
        tintIcon(this.floatImg, R.drawable.menu_layout_float);
        KeyboardSettings keyboardSettings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // All four start deactivated so that exactly one is activated by the branch below.
        this.normalLayout.setActivated(false);
        this.splitLayout.setActivated(false);
        this.oneHandLayout.setActivated(false);
        this.floatLayout.setActivated(false);
        if (!this.splitEnable) {
            // The split option takes no space at all.
            this.splitLayout.setVisibility(View.GONE);
        }
        View selectedView;
        // The selection marker gets a 35 dp margin on wide layouts and 12 dp otherwise, converted
        // to pixels and applied on all four sides.
        int margin = ActivityResultHelper.dpToPx(this.mContext, KeyboardSettings.isWideLayout() ? 35.0f : 12.0f);
        // Priority when several flags are set: one-hand wins over split, split over floating, and
        // normal is the fallback.
        if (KeyboardSettings.isOneHandMode()) {
            this.oneHandLayout.setActivated(true);
            selectedView = settingsLinearLayout.findViewById(R.id.one_hand_selected);
        } else if (this.splitEnable && keyboardSettings.isSplitMode()) {
            this.splitLayout.setActivated(true);
            selectedView = settingsLinearLayout.findViewById(R.id.split_selected);
        } else if (DeviceState.isFloating()) {
            this.floatLayout.setActivated(true);
            selectedView = settingsLinearLayout.findViewById(R.id.float_selected);
        } else {
            this.normalLayout.setActivated(true);
            selectedView = settingsLinearLayout.findViewById(R.id.normal_selected);
        }
        // The cast requires the parent of each selected view to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectedView.getLayoutParams();
        marginLayoutParams.setMargins(margin, margin, margin, margin);
        selectedView.setLayoutParams(marginLayoutParams);
        selectedView.setVisibility(View.VISIBLE);
    }

    /**
     * Nulling the layouts makes the guard in onClick treat any later click as stale.
     */
    public final void release() {
        this.normalLayout = null;
        this.splitLayout = null;
        this.oneHandLayout = null;
        this.floatLayout = null;
        KeyboardBoards.closeBoard(BoardType.BOARD_MENU);
        KeyboardBoards.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Multiplies the drawable by textTint; a null view or a missing drawable leaves the image
     * unchanged.
     */
    public final void tintIcon(AppCompatImageView appCompatImageView, int resId) {
        if (appCompatImageView == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(this.mContext.getResources(), resId, null);
        if (drawable != null) {
            drawable.setColorFilter(this.textTint, PorterDuff.Mode.MULTIPLY);
            appCompatImageView.setImageDrawable(drawable);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A holder without a context or with nulled layouts has been released, so the click only
        // closes the boards again.
        if (this.mContext == null) {
            release();
            return;
        }
        ViewGroup viewGroup = this.normalLayout;
        if (viewGroup == null || this.splitLayout == null || this.oneHandLayout == null || this.floatLayout == null) {
            release();
            return;
        }
        viewGroup.setActivated(false);
        this.splitLayout.setActivated(false);
        this.oneHandLayout.setActivated(false);
        this.floatLayout.setActivated(false);
        // Captured before any branch runs, because the branches clear one-hand mode and still need
        // to know whether to exit it on the board view.
        boolean wasOneHand = KeyboardSettings.isOneHandMode();
        // Activation is set before the switch, so branches that return early still leave the
        // tapped option highlighted.
        view.setActivated(true);
        KeyboardSettings keyboardSettings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        switch (view.getId()) {
            // Already floating: returns without release, so the menu stays open. Otherwise split
            // and one-hand are turned off before float mode is turned on.
            case R.id.fl_float:
                if (!DeviceState.isFloating()) {
                    if (keyboardSettings.isSplitMode()) {
                        keyboardSettings.setSplitMode(false);
                        KeyboardRefresher.refresh();
                    }
                    if (wasOneHand) {
                        KeyboardSettings.setOneHandMode(Boolean.FALSE);
                    }
                    MenuController.getInstance().setFloatMode(true);
                    EventTracker.logEvent(this.ime, "keyboard_menu_layout", "float", "item");
                    break;
                } else {
                    return;
                }
            // While floating, tapping normal only leaves float mode and returns without release.
            // Otherwise one-hand is cleared and the input board is reshown before exitOneHandMode,
            // and split is cleared with a refresh and an input view reload.
            case R.id.normal:
                EventTracker.logEvent(this.ime, "keyboard_menu_layout", "normal", "item");
                // Throws NullPointerException if no controller instance exists, before any mode is
                // changed.
                Objects.requireNonNull(MenuController.getInstance());
                if (DeviceState.isFloating()) {
                    MenuController.getInstance().setFloatMode(false);
                    return;
                }
                if (wasOneHand) {
                    KeyboardSettings.setOneHandMode(Boolean.FALSE);
                    LatinIME.instance.keyboardBoards.showInputBoard();
                    BoardType boardType = BoardType.BOARD_INPUT;
                    KeyboardBoards.showBoard(boardType, null);
                    BoardView boardView = (BoardView) KeyboardBoards.getBoard(boardType);
                    if (boardView != null) {
                        boardView.exitOneHandMode();
                    }
                }
                if (keyboardSettings.isSplitMode()) {
                    keyboardSettings.setSplitMode(false);
                    KeyboardRefresher.refresh();
                    KeyboardBoards.getInputView().reload();
                    break;
                }
                break;
            // Already one-hand returns without release. While floating, the one-hand flag is set
            // first and float mode is left afterwards, then the method returns without release.
            // Otherwise split is cleared, the flag is set, the input board is shown and
            // enterOneHandMode is called.
            case R.id.one_hand:
                if (!wasOneHand) {
                    EventTracker.logEvent(this.ime, "keyboard_menu_layout", "one_hand", "item");
                    Objects.requireNonNull(MenuController.getInstance());
                    if (DeviceState.isFloating()) {
                        KeyboardSettings.setOneHandMode(Boolean.TRUE);
                        MenuController.getInstance().setFloatMode(false);
                        return;
                    }
                    if (keyboardSettings.isSplitMode()) {
                        keyboardSettings.setSplitMode(false);
                        KeyboardRefresher.refresh();
                    }
                    KeyboardSettings.setOneHandMode(Boolean.TRUE);
                    LatinIME.instance.keyboardBoards.showInputBoard();
                    BoardType boardType2 = BoardType.BOARD_INPUT;
                    KeyboardBoards.showBoard(boardType2, null);
                    BoardView boardView2 = (BoardView) KeyboardBoards.getBoard(boardType2);
                    if (boardView2 != null) {
                        boardView2.enterOneHandMode();
                        break;
                    }
                } else {
                    return;
                }
                break;
            // Tapping split while it is already on changes nothing but still closes the menu. Here
            // the input board is shown before the one-hand flag is cleared, the reverse of the
            // normal branch.
            case R.id.split:
                if (!keyboardSettings.isSplitMode()) {
                    if (DeviceState.isFloating()) {
                        MenuController.getInstance().setFloatMode(false);
                    }
                    if (wasOneHand) {
                        LatinIME.instance.keyboardBoards.showInputBoard();
                        BoardType boardType3 = BoardType.BOARD_INPUT;
                        KeyboardBoards.showBoard(boardType3, null);
                        KeyboardSettings.setOneHandMode(Boolean.FALSE);
                        BoardView boardView3 = (BoardView) KeyboardBoards.getBoard(boardType3);
                        if (boardView3 != null) {
                            boardView3.exitOneHandMode();
                        }
                    }
                    keyboardSettings.setSplitMode(true);
                    KeyboardRefresher.refresh();
                    KeyboardBoards.getInputView().reload();
                    EventTracker.logEvent(this.ime, "keyboard_menu_layout", "split", "item");
                    break;
                } else {
                    break;
                }
            default:
                break;
        }
        // Reached by every branch that does not return early, including the split no-op and
        // unknown ids.
        release();
    }
}
