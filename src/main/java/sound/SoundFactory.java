package sound;

import java.io.File;

/** Makes the key press sound effect of a theme's sound, the path of its sound file. */
public final class SoundFactory {
    private SoundFactory() {
    }

    /** The effect of the sound file; null when there is no such file. */
    public static SoundEffect create(String sound) {
        return new File(sound).isFile() ? new SoundEffect(sound) : null;
    }
}
