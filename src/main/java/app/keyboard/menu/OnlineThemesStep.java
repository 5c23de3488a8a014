package app.keyboard.menu;

import com.kika.modulesystem.workman.WorkMan;

import java.util.List;

/** UI steps of the keyboard menus; 13 adds the fetched store themes to the theme menu's online row. */
public final class OnlineThemesStep implements WorkMan.Step {
    private final ThemeMenuHolder holder;
    private final int kind;

    public OnlineThemesStep(ThemeMenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object run(Object input) {
        switch (kind) {
            case 13:
                holder.onlineItems.addAll((List<?>) input);
                holder.onlineAdapter.notifyDataSetChanged();
                break;
        }
        return null;
    }
}
