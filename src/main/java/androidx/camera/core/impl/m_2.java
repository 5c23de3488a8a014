package androidx.camera.core.impl;

import com.kika.modulesystem.workman.WorkMan;

import java.util.List;

import app.keyboard.menu.ThemeMenuHolder;

/** UI steps of the keyboard menus; 13 adds the fetched store themes to the theme menu's online row. */
public final class m_2 implements WorkMan.Step {
    private final ThemeMenuHolder holder;
    private final int kind;

    public m_2(ThemeMenuHolder holder, int kind) {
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
