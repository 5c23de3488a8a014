/*
 * Builds the DIY keyboard preview from its inflated view tree and recolours it for a theme. The
 * constructor sorts the children of the preview_keys rows into plain keys and "fn"-tagged function
 * keys, and also files function keys by the edge they sit on. It wraps the preview's controls as
 * Controllers and wires the switch view. Each switch tap flips between showing keys and showing
 * the background only, then tells the PreviewListener. show paints the theme's colours and then
 * reports onPreviewLoaded.
 */
package preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeItem2;

/**
 * The DIY keyboard preview over diy_keyboard_preview: its keys by kind (function keys at the
 * edges too), its controllers, and the switch that hides or shows the keys.
 */
public class ThemePreviewHolder {
    /** What the preview tells its screen. */
    public interface PreviewListener {
        void onPreviewOpacityChanged(float kbOpacity, boolean moreReverse);
        /**
         * Receives the type just set by a switch tap, either 0 or 1.
         */
        void onPreviewTypeChanged(int typePreview);
        /**
         * Called at the end of each show, after the colours are applied.
         */
        void onPreviewLoaded();
        void onPreviewError(int statusCode);
        void onNavigateBack();
    }

    /** One control of the preview that a screen can hide or disable. */
    public static final class Controller {
        private final View view;

        Controller(View view) {
            this.view = view;
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }

        /**
         * Dims the control as well as disabling it, so it reads as inactive at 40% opacity.
         */
        public void disable() {
            view.setEnabled(false);
            view.setAlpha(0.4f);
        }
    }

    public final ViewGroup root;
    public final List<View> keys = new ArrayList<>();
    public final List<View> functionKeys = new ArrayList<>();
    public final List<View> leftKeys = new ArrayList<>();
    public final List<View> rightKeys = new ArrayList<>();
    public final List<View> bottomKeys = new ArrayList<>();
    public final View space;
    public final ViewBinding previewHideKbLayout;
    public final Controller blurController;
    public final Controller opacityController;
    public final Controller soundController;
    public final Controller textColorController;
    private final PreviewListener listener;
    /** 0 shows the keys, 1 only the keyboard background. */
    private int type;

    public ThemePreviewHolder(ViewGroup root, View switchView, PreviewListener listener, Runnable onSwitch) {
        this.root = root;
        this.listener = listener;
        space = root.findViewById(R.id.preview_space);
        View hideKb = root.findViewById(R.id.preview_hide_kb_layout);
        // ViewBinding's only method is getRoot, so this lambda serves the hide-keyboard layout as
        // a binding.
        previewHideKbLayout = () -> hideKb;
        blurController = new Controller(root.findViewById(R.id.preview_blur));
        opacityController = new Controller(root.findViewById(R.id.preview_opacity));
        soundController = new Controller(root.findViewById(R.id.preview_sound));
        textColorController = new Controller(root.findViewById(R.id.preview_text_color));
        ViewGroup rows = root.findViewById(R.id.preview_keys);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                View key = row.getChildAt(i);
                // The space bar sits in a row but is coloured separately in show, so it joins no
                // list.
                if (key == space) {
                    continue;
                }
                if (!"fn".equals(key.getTag())) {
                    keys.add(key);
                    continue;
                }
                // Only function keys are filed by edge, and one key can land in several lists: a
                // lone fn key in the last row counts as left, right and bottom at once.
                functionKeys.add(key);
                if (i == 0) {
                    leftKeys.add(key);
                }
                if (i == row.getChildCount() - 1) {
                    rightKeys.add(key);
                }
                if (r == rows.getChildCount() - 1) {
                    bottomKeys.add(key);
                }
            }
        }
        // onSwitch runs before the flip, so it still sees the old type. 1 - type turns 0 into 1
        // and 1 into 0, and INVISIBLE keeps the rows' space so the preview keeps its height.
        switchView.setOnClickListener(v -> {
            onSwitch.run();
            type = 1 - type;
            rows.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
            listener.onPreviewTypeChanged(type);
        });
    }

    /** Shows the theme's colours: keyboard background, key background and key text. */
    public void show(ThemeItem2 theme) {
        Context context = root.getContext();
        // Each colour falls back to the app's resource colour when the theme lacks that key.
        int keyBackground = theme.getColor("keyBackground", ContextCompat.getColor(context, R.color.keyBackground));
        int keyText = theme.getColor("keyTextColor", ContextCompat.getColor(context, R.color.keyTextColor));
        root.setBackgroundColor(theme.getColor("keyboardBackground", ContextCompat.getColor(context, R.color.keyboardBackground)));
        space.setBackgroundColor(keyBackground);
        // Plain keys must be TextViews because of the cast below; they take both the key
        // background and the text colour.
        for (View key : keys) {
            key.setBackgroundColor(keyBackground);
            ((TextView) key).setTextColor(keyText);
        }
        // Function keys keep their own background and take only the text colour.
        for (View key : functionKeys) {
            ((TextView) key).setTextColor(keyText);
        }
        listener.onPreviewLoaded();
    }
}
