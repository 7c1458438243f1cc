/*
 * Creates a sound pool that plays at most one stream at a time. It starts loading the siren as
 * soon as the object is built.
 */
package b1;

import android.content.Context;
import android.media.SoundPool;

import com.obberen.R;

/**
 * Holds the police siren. It is the first sound loaded, so its sound id is 1.
 */
public class SoundPlayer {
    public static SoundPlayer instance;

    public final SoundPool soundPool;

    public SoundPlayer(Context context) {
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        // Loading runs in the background. Playing id 1 before loading has finished makes no sound.
        soundPool.load(context.getApplicationContext(), R.raw.police_siren, 1);
    }
}
