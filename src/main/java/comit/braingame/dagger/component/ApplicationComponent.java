/*
 * Declares the application-wide graph, which offers an application context qualified by
 * ApplicationContext and a SharedPreferences instance taken from ApplicationModule and
 * SharedPreferencesModule, for dependent components to read.
 */
package comit.braingame.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import comit.braingame.dagger.module.ApplicationModule;
import comit.braingame.dagger.module.SharedPreferencesModule;
import comit.braingame.dagger.qualifire.ApplicationContext;
import comit.braingame.dagger.scope.ApplicationScope;

import dagger.Component;

@ApplicationScope
@Component(modules = {ApplicationModule.class,SharedPreferencesModule.class})
public interface ApplicationComponent {

    @ApplicationContext
    Context exposeContext();
    SharedPreferences exposeSharedPreferences();
}
