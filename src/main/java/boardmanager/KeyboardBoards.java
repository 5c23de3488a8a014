package boardmanager;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.EnumMap;

import app.keyboard.menu.LayoutMenuHolder;
import app.keyboard.menu.ThemeMenuHolder;
import board.BoardType;
import refresh.KeyboardRefresher;
import state.DeviceState;
import theme.ThemeManager;

/** The boards of a keyboard's input view: the input board below, the menus over its keys; statics act on the running keyboard's. */
public final class KeyboardBoards {
    private final LatinIME ime;
    private final EnumMap<BoardType, View> boards = new EnumMap<>(BoardType.class);
    private InputView inputView;

    public KeyboardBoards(LatinIME ime) {
        this.ime = ime;
    }

    /** The keyboard's input view: the boards in one frame. */
    public static final class InputView extends FrameLayout {
        InputView(Context context) {
            super(context);
        }

        /** Lays the keyboard out again: the boards in the theme's background, inset while it floats. */
        public void reload() {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackgroundColor(ThemeManager.Holder.instance.getThemeColor("keyboardBackground", 0xFF000000));
            }
            int inset = DeviceState.isFloating() ? getResources().getDimensionPixelSize(R.dimen.kb_float_inset) : 0;
            setPadding(inset, 0, inset, inset);
        }
    }

    public InputView createInputView() {
        boards.clear();
        inputView = new InputView(ime);
        show(BoardType.BOARD_INPUT, null);
        return inputView;
    }

    /** Shows the main input board alone. */
    public void showInputBoard() {
        close(BoardType.BOARD_MENU);
        close(BoardType.BOARD_LAYOUT);
        close(BoardType.BOARD_THEME);
    }

    private void show(BoardType type, Object extra) {
        if (boards.containsKey(type)) {
            return;
        }
        View board = LayoutInflater.from(ime).inflate(type.layout, inputView, false);
        boards.put(type, board);
        switch (type) {
            case BOARD_INPUT:
                board.findViewById(R.id.menu_key).setOnClickListener(v -> {
                    if (boards.containsKey(BoardType.BOARD_MENU)) {
                        showInputBoard();
                    } else {
                        show(BoardType.BOARD_MENU, null);
                    }
                });
                break;
            case BOARD_MENU:
                board.findViewById(R.id.menu_layout).setOnClickListener(v -> show(BoardType.BOARD_LAYOUT, null));
                board.findViewById(R.id.menu_theme).setOnClickListener(v -> show(BoardType.BOARD_THEME, "keyboard_menu"));
                break;
            case BOARD_LAYOUT:
                new LayoutMenuHolder(ime, board);
                break;
            default:
                new ThemeMenuHolder(ime, board, ime).currentSource = (String) extra;
        }
        inputView.addView(board);
        inputView.reload();
        KeyboardRefresher.refresh();
    }

    private void close(BoardType type) {
        inputView.removeView(boards.remove(type));
    }

    /** Shows the board over the others; the theme menu takes its source as extra. */
    public static void showBoard(BoardType type, Object extra) {
        LatinIME.instance.keyboardBoards.show(type, extra);
    }

    /** The board while it is shown, else null. */
    public static View getBoard(BoardType type) {
        return LatinIME.instance.keyboardBoards.boards.get(type);
    }

    public static void closeBoard(BoardType type) {
        LatinIME.instance.keyboardBoards.close(type);
    }

    public static InputView getInputView() {
        return LatinIME.instance.keyboardBoards.inputView;
    }

    /** Split keys fit in landscape and on large screens. */
    public static boolean isSplitSupported() {
        Configuration configuration = LatinIME.instance.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || configuration.smallestScreenWidthDp >= 600;
    }
}
