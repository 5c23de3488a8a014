/*
 * Holds the keyboard preview entry's binding, whose root becomes the item view; the constructor
 * only stores it, and the Companion has no members.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardBinding;

/** Holder of the keyboard preview entry of the home list. */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final PreviewKeyboardBinding binding;

    public static final class Companion {
    }

    public PreviewKeyboardViewHolder(PreviewKeyboardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
