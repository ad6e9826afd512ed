package comit.braingame.dagger.module;

import com.facebook.AccessToken;

import comit.braingame.dagger.scope.UserScope;
import comit.braingame.model.User;

import dagger.Provides;

import javax.inject.Inject;

/**
 * Also pulls in FBModule's access token binding.
 */
@dagger.Module(includes = {FBModule.class})
public class UserModel {
    private User user;
    @Inject
    AccessToken accessToken;


    public UserModel(User user) {
       this.user = user;
    }

    // The token comes from FBModule's binding; false when it is null. UserScope keeps that first
    // result.
    @UserScope
    @Provides
    boolean isLogIn(AccessToken accessToken){
        if(accessToken == null)return false;
        return true;
    }

    @UserScope
    @Provides
    User provideUser(){
        return user;
    }
}
