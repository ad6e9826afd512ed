/*
 * Supplies the Context given at construction as the ApplicationContext-qualified Context, kept
 * once per ApplicationScope component.
 */
package comit.braingame.dagger.module;

import android.content.Context;

import comit.braingame.dagger.qualifire.ApplicationContext;
import comit.braingame.dagger.scope.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {

    /**
     * Set once by the constructor and returned unchanged by provideContext.
     */
    Context context;

    public ApplicationModule(Context context) {
        this.context=context;
    }

    @ApplicationScope
    @ApplicationContext
    @Provides
    Context provideContext(){
        return this.context;
    }
}
