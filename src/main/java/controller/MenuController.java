package controller;

import boardmanager.KeyboardBoards;
import state.DeviceState;

/** Switches the keyboard in and out of float mode. */
public final class MenuController {
    private static final MenuController INSTANCE = new MenuController();

    public static MenuController getInstance() {
        return INSTANCE;
    }

    public void setFloatMode(boolean floating) {
        DeviceState.floating = floating;
        KeyboardBoards.getInputView().reload();
    }
}
