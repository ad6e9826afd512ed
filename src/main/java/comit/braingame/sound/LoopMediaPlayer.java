/*
 * Plays one sound resource in a seamless loop by chaining two MediaPlayer instances: the current
 * one has the next queued with setNextMediaPlayer, and when it completes it is released, the next
 * becomes current and a new next is queued. The chosen volume is remembered so each player that
 * takes over gets it. Calls on a player in the wrong state throw IllegalStateException, which
 * stop, isPlaying, setVolume and reset swallow.
 */
package comit.braingame.sound;

import android.content.Context;
import android.media.MediaPlayer;

public class LoopMediaPlayer {
    private Context context = null;
    private int resId = 0;

    /**
     * Applied to each player that takes over in the loop; setVolume updates it even when nothing
     * is playing.
     */
    private float volume = 0.9f; // VALORE DI DEFAULT

    private MediaPlayer currentPlayer = null;
    private MediaPlayer nextPlayer = null;

    private final static String TAG = "LoopMediaPlayer";

    /**
     * Private, so instances come from create; the first player is built at once.
     */
    private LoopMediaPlayer(Context context, int resId){
        this.context = context;
        this.resId = resId;

        this.currentPlayer = MediaPlayer.create(this.context, this.resId);
    }

    public static LoopMediaPlayer create(Context context, int resId) {
        return new LoopMediaPlayer(context, resId);
    }

    private void createNextMediaPlayer(){
        this.nextPlayer = MediaPlayer.create(this.context, this.resId);
        // Queues the new player to start as soon as the current one ends and registers the
        // listener that continues the chain, so every player that takes over repeats this step.
        this.currentPlayer.setNextMediaPlayer(nextPlayer);
        this.currentPlayer.setOnCompletionListener(onCompletionListener);
    }

    public int getResId(){
        return this.resId;
    }

    public void stop(){
        try {
            // Stopping also releases the player and the one queued after it, so this instance
            // cannot be started again. Illegal-state errors are swallowed.
            if (this.currentPlayer != null && this.currentPlayer.isPlaying()) {
                this.currentPlayer.stop();
                this.currentPlayer.release();
                if (this.nextPlayer != null)
                    this.nextPlayer.release();
            }
        }catch (IllegalStateException e){
            //ignore
        }
    }

    /**
     * Reports false when there is no player or when its state makes isPlaying throw.
     */
    public boolean isPlaying(){
        try {
            if(this.currentPlayer != null && this.currentPlayer.isPlaying())
                return true;
            return false;
        }catch (IllegalStateException e){
            //ignore
        }
        return false;
    }

    public void start(){
        this.currentPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                currentPlayer.start();
            }
        });
        createNextMediaPlayer();
    }

    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
            // Takes over the already queued player, which starts when the previous one ends, then
            // gives it the stored volume before queuing the next one.
            currentPlayer = nextPlayer;
            currentPlayer.setVolume(volume, volume);
            createNextMediaPlayer();
        }
    };

    public void setVolume(float volume){
        this.volume = volume;
        try {
            if (this.currentPlayer != null && this.currentPlayer.isPlaying())
                this.currentPlayer.setVolume(volume, volume);
        }catch (IllegalStateException e){
            //ignore
        }
    }

    public void reset(){
        try{
            if (this.currentPlayer != null && this.currentPlayer.isPlaying())
                this.currentPlayer.reset();
        }catch (IllegalStateException e){
            //ignore
        }
    }
}
