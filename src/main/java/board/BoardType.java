package board;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** The boards of the keyboard's input view, each with its layout. */
public enum BoardType {
    BOARD_INPUT(R.layout.keyboard_board),
    BOARD_MENU(R.layout.keyboard_menu),
    BOARD_LAYOUT(R.layout.keyboard_layout_menu),
    BOARD_THEME(R.layout.keyboard_theme_menu);

    public final int layout;

    BoardType(int layout) {
        this.layout = layout;
    }
}
