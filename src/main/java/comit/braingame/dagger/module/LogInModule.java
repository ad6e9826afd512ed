/*
 * Holds the Application and log-in view passed at construction and returns each unchanged on
 * request, so every injection of either type receives these exact objects.
 */
package comit.braingame.dagger.module;

import android.app.Application;

import comit.braingame.logIn.LogInContract;

import dagger.Provides;

@dagger.Module
public class LogInModule {
    private LogInContract.LogInView logInView;
    private Application application;

    /**
     * Neither argument is checked; a null view fails only when its factory's get runs.
     */
    public LogInModule(Application application,LogInContract.LogInView logInView){
        this.application = application;
        this.logInView = logInView;
    }

    @Provides
    LogInContract.LogInView provideLogInView(){
       return logInView;
    }

    @Provides
    Application provideApplication(){
        return application;
    }

}
