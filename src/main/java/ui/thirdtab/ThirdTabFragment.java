/*
 * Shows the my-themes page as a three-column grid of theme covers backed by the themes list, which
 * setPreviewActive refills from ThemeManager when the page becomes active. The adapter reads that
 * list for its count, its covers and its taps, so the list and notifyDataSetChanged must change
 * together. A tap starts the tryout screen with source "mine" and the tapped theme.
 */
package ui.thirdtab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.ArrayList;
import java.util.List;

import base.BindingFragment;
import theme.ThemeItem2;
import theme.ThemeManager;
import theme.cover.ThemeCoverHolder;

/**
 * The my-themes page: the keyboard's own, installed and custom themes as covers; a tap opens the
 * tryout of that theme. The list is read again each time the page is resumed.
 */
public final class ThirdTabFragment extends BindingFragment {
    /**
     * Shared by the adapter's three methods, and changed only in setPreviewActive.
     */
    private final List<ThemeItem2> themes = new ArrayList<>();
    private final RecyclerView.Adapter<ThemeCoverHolder> adapter = new RecyclerView.Adapter<ThemeCoverHolder>() {
        @Override
        public ThemeCoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ThemeCoverHolder holder = new ThemeCoverHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_cover_item, parent, false));
            holder.themeContainer.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the holder is bound;
                // NO_POSITION, as while the list is refreshing, makes the tap do nothing.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    startActivity(TryoutKeyboardActivity.intentFactory.createIntent(requireContext(), "mine", themes.get(position)));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ThemeCoverHolder holder, int position) {
            holder.coverImage.setImageDrawable(themes.get(position).getIconDrawable());
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    };

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return () -> view;
    }

    @Override
    public void setupViews() {
        // fragment_mine's root must be a RecyclerView, as this cast requires.
        RecyclerView list = (RecyclerView) binding.getRoot();
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        list.setAdapter(adapter);
    }

    @Override
    public void setPreviewActive(boolean active) {
        // A call with active false leaves the list as it is.
        if (active) {
            ThemeManager manager = ThemeManager.Holder.instance;
            // Rebuilt from scratch in a fixed order: own, then installed, then customized themes.
            // Example: two own themes, one installed and none customized puts the own themes at
            // positions 0 and 1 and the installed one at 2.
            themes.clear();
            themes.addAll(manager.myThemes);
            themes.addAll(manager.installedThemes);
            themes.addAll(manager.customizedThemes);
            adapter.notifyDataSetChanged();
        }
    }
}
