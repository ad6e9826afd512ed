/*
 * Supplies a fixed String literal for unqualified String injection points.
 */
package comit.braingame.dagger.module;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    @Provides
    String myName(){
        return "Jordan";
    }
}
