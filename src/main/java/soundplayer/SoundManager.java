package soundplayer;

import sound.SoundEffect;

/** Holds the keyboard's key press sound effect; null is none. */
public final class SoundManager {
    private static final SoundManager INSTANCE = new SoundManager();
    private SoundEffect soundEffect;

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public SoundEffect getSoundEffect() {
        return soundEffect;
    }

    public void setSoundEffect(SoundEffect soundEffect) {
        this.soundEffect = soundEffect;
    }
}
