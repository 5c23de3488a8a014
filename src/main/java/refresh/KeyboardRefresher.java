package refresh;

import board.BoardType;
import boardmanager.KeyboardBoards;
import boardview.BoardView;
import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;

/** Draws the running keyboard's keys split or whole, as the settings say and where split is supported. */
public final class KeyboardRefresher {
    public static void refresh() {
        KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        ((BoardView) KeyboardBoards.getBoard(BoardType.BOARD_INPUT)).keyboardView.setSplit(settings.isSplitMode() && KeyboardBoards.isSplitSupported());
    }
}
