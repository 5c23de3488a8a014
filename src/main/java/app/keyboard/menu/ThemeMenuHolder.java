/*
 * Builds the theme menu as three horizontal rows (customized, mine, online), each a RecyclerView
 * whose adapter shares a list that this holder owns. reloadItems rebuilds the customized and mine
 * lists from ThemeManager and runs again on every theme change, because the holder registers
 * itself as a listener. The online list starts with a single store card, and its contents are
 * filled by a work chain that runs a fetch step in IO mode and hands off to OnlineThemesStep in UI
 * mode. reportClick sends click events tagged with currentSource.
 */
package app.keyboard.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventTracker;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.ThemeAdapter;
import customtheme.CustomTheme;
import theme.ThemeCallback;
import theme.ThemeItem2;
import theme.ThemeManager;

public final class ThemeMenuHolder extends MenuHolder implements ThemeCallback.ThemeChangeListener {
    public CustomizedThemeAdapter customizedAdapter;
    public String currentSource;
    public LatinIME ime;
    public MyThemeAdapter myAdapter;
    public OnlineThemeAdapter onlineAdapter;
    public Context context;
    /**
     * These lists are handed to the adapters as they are; they are changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    public final ArrayList customizedItems = new ArrayList();
    public final ArrayList myItems = new ArrayList();
    public final ArrayList onlineItems = new ArrayList();
    /**
     * One listener instance is reused for the add card on every reload.
     */
    public final OpenAppClickListener addThemeListener = new OpenAppClickListener(this, "add");

    public ThemeMenuHolder(Context context, View view, LatinIME latinIME) {
        super(view);
        this.context = context;
        this.ime = latinIME;
        ThemeManager themeManager = ThemeManager.Holder.instance;
        int color = themeManager.getThemeColor("colorSuggested", 0);
        TextView textView = (TextView) view.findViewById(R.id.customThemeTV);
        TextView textView2 = (TextView) view.findViewById(R.id.myThemeTV);
        TextView textView3 = (TextView) view.findViewById(R.id.onlineThemeTV);
        textView2.setTextColor(color);
        textView.setTextColor(color);
        textView3.setTextColor(color);
        OpenAppClickListener storeListener = new OpenAppClickListener(this, "store");
        // Added once here; reloadItems never touches onlineItems, so the store card stays first.
        this.onlineItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, storeListener));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.customizedThemesRV);
        CustomizedThemeAdapter customizedThemeAdapter = new CustomizedThemeAdapter(this, this.customizedItems, this.ime);
        this.customizedAdapter = customizedThemeAdapter;
        bindRecycler(recyclerView, customizedThemeAdapter);
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.myThemesRV);
        MyThemeAdapter myThemeAdapter = new MyThemeAdapter(this, this.myItems, this.ime);
        this.myAdapter = myThemeAdapter;
        bindRecycler(recyclerView2, myThemeAdapter);
        RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.onlineThemesRV);
        OnlineThemeAdapter onlineThemeAdapter = new OnlineThemeAdapter(this, this.onlineItems, this.ime);
        this.onlineAdapter = onlineThemeAdapter;
        bindRecycler(recyclerView3, onlineThemeAdapter);
        // The integer argument is passed through unchanged; its meaning lies in OnlineThemesStep.
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), RecommendedThemesStep.FETCH).submit(WorkMode.UI(), new OnlineThemesStep(this, 13));
        // Fills both rows before the holder subscribes to theme changes.
        reloadItems();
        themeManager.addThemeChangeListener(this);
        themeManager.update(null);
    }

    public final void bindRecycler(RecyclerView recyclerView, ThemeAdapter themeAdapter) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        recyclerView.setAdapter(themeAdapter);
        recyclerView.addOnScrollListener(new ThemeMenuScrollListener());
    }

    // Each row shows at most 10 themes; a "more" card is appended once the limit is reached.
    public final void reloadItems() {
        // The customize card always comes first. The loop visits every theme but adds only the
        // first 10, so 12 customized themes give a customize card, 10 themes and a more card, 12
        // items in all.
        ArrayList customizedThemes = ThemeManager.Holder.instance.customizedThemes;
        this.customizedItems.clear();
        this.customizedItems.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new CustomizeClickListener(this, 8)));
        Iterator it = customizedThemes.iterator();
        int customizedCount = 0;
        while (it.hasNext()) {
            ThemeItem2 themeItem = (ThemeItem2) it.next();
            if (customizedCount < 10) {
                this.customizedItems.add(new KeyboardThemeItem(themeItem));
                customizedCount++;
            }
        }
        if (customizedCount >= 10) {
            this.customizedItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new OpenAppClickListener(this, "more_customized")));
        }
        this.customizedAdapter.notifyDataSetChanged();
        // The mine row fills from three sources in order (myThemes, installedThemes, custom
        // themes) against one shared count of 10. With 7 mine and 5 installed themes it takes all
        // 7, then 3 installed, then no custom ones, and adds the more card.
        ArrayList arrayList = ThemeManager.Holder.instance.myThemes;
        ArrayList arrayList2 = ThemeManager.Holder.instance.installedThemes;
        List<CustomTheme> customThemes = ThemeManager.Holder.instance.getCustomThemes();
        this.myItems.clear();
        this.myItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, this.addThemeListener));
        Iterator it2 = arrayList.iterator();
        int myCount = 0;
        while (it2.hasNext()) {
            ThemeItem2 themeItem = (ThemeItem2) it2.next();
            if (myCount < 10) {
                this.myItems.add(new KeyboardThemeItem(themeItem));
                myCount++;
            }
        }
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            ThemeItem2 themeItem = (ThemeItem2) it3.next();
            if (myCount < 10) {
                this.myItems.add(new KeyboardThemeItem(themeItem));
                myCount++;
            }
        }
        Iterator it4 = customThemes.iterator();
        while (it4.hasNext()) {
            ThemeItem2 themeItem = (ThemeItem2) it4.next();
            if (myCount < 10) {
                this.myItems.add(new KeyboardThemeItem(themeItem));
                myCount++;
            }
        }
        if (myCount >= 10) {
            this.myItems.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new OpenAppClickListener(this, "more_mine")));
        }
        this.myAdapter.notifyDataSetChanged();
    }

    /**
     * Only a theme_recom click from the toolbar source is skipped; a null currentSource fails the
     * toolbar check, so its clicks are still reported.
     */
    public static void reportClick(ThemeMenuHolder themeMenuHolder, String clickName) {
        if (!"toolbar".equals(themeMenuHolder.currentSource) || !"theme_recom".equals(clickName)) {
            EventTracker.report(themeMenuHolder.currentSource, clickName, "click", null);
        }
    }

    @Override // theme.ThemeCallback.ThemeChangeListener
    public final void onThemeChanged() {
        reloadItems();
    }
}
