/*
 * Exposes the Context passed to the constructor as the ActivityContext-qualified binding; it is
 * unscoped, but every call returns the same stored object.
 */
package comit.braingame.dagger.module;

import android.content.Context;

import comit.braingame.dagger.qualifire.ActivityContext;

import dagger.Provides;

@dagger.Module
public class ContextModule {
    Context context;


    public ContextModule(Context context) {
        this.context=context;

    }

    @ActivityContext
    @Provides
    Context provideActivityContext(){
        return this.context;
    }


}
