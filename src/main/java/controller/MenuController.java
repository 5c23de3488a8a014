package controller;

import board.BoardType;
import boardmanager.KeyboardBoards;
import boardview.BoardView;
import settings.KeyboardSettings;
import state.DeviceState;

/** Switches the keyboard in and out of float mode; the keys then take the width of the one-hand setting. */
public final class MenuController {
    private static final MenuController INSTANCE = new MenuController();

    public static MenuController getInstance() {
        return INSTANCE;
    }

    public void setFloatMode(boolean floating) {
        DeviceState.floating = floating;
        BoardView inputBoard = (BoardView) KeyboardBoards.getBoard(BoardType.BOARD_INPUT);
        if (KeyboardSettings.isOneHandMode()) {
            inputBoard.enterOneHandMode();
        } else {
            inputBoard.exitOneHandMode();
        }
        KeyboardBoards.getInputView().reload();
    }
}
