/*
 * Supplies a constant Integer, kept once per ActivityScope component.
 */
package comit.braingame.dagger.module;

import comit.braingame.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MainModule {
    @ActivityScope
    @Provides
    Integer myNumber(){
        // Autoboxed to an Integer through Integer.valueOf.
        return 13;
    }
}
