package comit.braingame.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import comit.braingame.storage.BMPref;

/**
 * Process-wide holder for the single looping theme and its fade handler. One-shot sound effects
 * get their own players.
 */
public class SoundUtils {
    private static SoundUtils instance = null;
    private LoopMediaPlayer loopMediaPlayer = null;
    private boolean background = false;
    private FadeHandler fadeHandler = null;

    private SoundUtils(){
        this.fadeHandler = new FadeHandler();
    }

    // SI CREA E RESTITUISCE UN'ISTANZA UNICA DI SOUNDUTILS
    public static SoundUtils getInstance(){
        if(instance == null)
            instance = new SoundUtils();
        return instance;
    }

    // SI AVVIA UN TEMA CON UN FADEIN
    public void fadeInTheme(int theme, Context context){
        // A 1000 ms fade means 100 steps of 10 ms.
        this.playTheme(theme, context, 1000);

    }

    // SI AVVIA UN TEMA CON UN FADEIN QUASI IMMEDIATO
    public void playTheme(int theme, Context context){
        // An interval of 1 gives a 1 ms step (1/100 rounds to 0), so the full ramp takes about 100
        // ms.
        this.playTheme(theme, context, 1);
    }

    // SI AVVIA UN TEMA
    private void playTheme(int theme, Context context, int fadeIn){

        // Music is on unless the setting was explicitly turned off.
        if(!BMPref.GENERAL.getPref().getBoolean("SETTINGS_MUSIC_THEME", true))
            return;

        if(this.loopMediaPlayer != null && this.loopMediaPlayer.isPlaying()){

            // The same theme already playing is not restarted; only its volume is set for the
            // current background state, 0.3 or 0.9.
            if(this.loopMediaPlayer.getResId() == theme){
                if(this.background){
                    this.loopMediaPlayer.setVolume(0.3f);
                }else
                    this.loopMediaPlayer.setVolume(0.9f);
                return;
            }else{
                this.loopMediaPlayer.stop();
            }

        }

        // Each theme change creates a new player. The fade handler stops it on attach and then
        // starts it with the chosen fade.
        this.loopMediaPlayer = LoopMediaPlayer.create(context, theme);
        this.fadeHandler.set(this.loopMediaPlayer);
        this.fadeHandler.play(fadeIn);
    }

    // SI CAMBIA TEMA, PRIMA AVVIANDO UN FADEOUT DEL TEMA PRECEDENTE E POI, UNA VOLTA FINITO, FACENDO UN PLAYTHEME
    public void crossToTheme(final int theme, final Context context){

        if(this.loopMediaPlayer != null && this.loopMediaPlayer.isPlaying()) {
            // The old theme fades out over 1000 ms, and the new one starts on the main thread once
            // silent.
            this.fadeHandler.stop(1000, new FadeHandler.OnStopListener() {
                @Override
                public void onStop() {
                    playTheme(theme, context);
                }
            });
        }else {
            // PLAY THEME
            playTheme(theme, context);
        }
    }

    // SI FA UN FADEOUT DEL TEMA CORRENTE E, UNA VOLTA FINITO, UN FADEIN DEL NUOVO TEMA
    public void crossFadeToTheme(final int theme, final Context context){
        if(this.loopMediaPlayer != null && this.loopMediaPlayer.isPlaying()) {

            // FADEOUT
            this.fadeHandler.stop(1000, new FadeHandler.OnStopListener() {
                @Override
                public void onStop() {
                    fadeInTheme(theme, context);
                }
            });
        }else {

            // FADEIN
            fadeInTheme(theme, context);
        }
    }

    // SI AVVIA UN FADEOUT DEL TEMA
    public void fadeOutTheme(){

        // With no listener nothing follows the fade. If no player was ever attached, the handler
        // does nothing.
        this.fadeHandler.stop(1000, null);
    }

    // SI AVVIA UNO STOP DELLA CANZONE
    public void stopTheme(){
        if(this.loopMediaPlayer != null && this.loopMediaPlayer.isPlaying()) {
            this.loopMediaPlayer.stop();
        }
    }

    // SI ABBASSA O RIPRISTINA IL VOLUME DEL TEMA A SECONDA DELLO STATO DI BACKGROUND
    public void setInBackground(boolean background){
        if(this.loopMediaPlayer != null){
            // The background flag is only recorded while a theme player exists, so a later
            // playTheme may not see it.
            this.background = background;
            this.loopMediaPlayer.setVolume(background ? 0.3f : 0.9f);
        }
    }

    // SI FA PARTIRE UN SUONO
    public void playSound(int theme, Context context){

        if(!BMPref.GENERAL.getPref().getBoolean("SETTINGS_SOUND_EFFECTS", true))
            return;

        final MediaPlayer mediaPlayer = MediaPlayer.create(context, theme);

        // create returns null when the resource cannot be loaded, so the sound is skipped.
        if(mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Each one-shot player releases itself when it finishes.
                    mediaPlayer.release();
                }
            });
        }
    }

    public void playSound(int theme, View view){
        if(!BMPref.GENERAL.getPref().getBoolean("SETTINGS_SOUND_EFFECTS", true))
            return;

        this.playSound(theme, view.getContext());
    }
}
