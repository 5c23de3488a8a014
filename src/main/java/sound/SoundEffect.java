package sound;

/** A key press sound effect: the sound file it plays and its volume (0 to 1). */
public class SoundEffect {
    public final String path;
    public float volume = 1f;

    public SoundEffect(String path) {
        this.path = path;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
