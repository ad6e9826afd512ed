/*
 * Provides the Facebook SDK's current access token, held once per UserScope component after the
 * first lookup.
 */
package comit.braingame.dagger.module;

import com.facebook.AccessToken;

import comit.braingame.dagger.scope.UserScope;

import dagger.Provides;

@dagger.Module
public class FBModule {
    @UserScope
    @Provides
    AccessToken provideFbAccessToken(){
        return AccessToken.getCurrentAccessToken();
    }
}
