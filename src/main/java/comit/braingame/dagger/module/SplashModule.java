/*
 * Returns the Application and splash view given to the constructor, so injections of either type
 * receive those same objects for as long as the module lives.
 */
package comit.braingame.dagger.module;

import android.app.Application;

import comit.braingame.splash.SplashContract;

import dagger.Provides;

@dagger.Module
public class SplashModule {

    private SplashContract.SplashView splashView;
    private Application application;

    /**
     * Nothing is validated here; a null view is caught only by the view factory's null check.
     */
    public SplashModule(Application application,SplashContract.SplashView splashView){
        this.application = application;
        this.splashView = splashView;
    }

    @Provides
    SplashContract.SplashView provideSplashView(){
        return splashView;
    }

    @Provides
    Application provideApplication(){
        return application;
    }

}
