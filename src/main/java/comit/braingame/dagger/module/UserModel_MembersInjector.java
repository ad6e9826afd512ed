/*
 * Fills UserModel's package-private accessToken field from a provider after the module exists,
 * since the constructor does not set it.
 */
package comit.braingame.dagger.module;

import com.facebook.AccessToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
  private final Provider<AccessToken> accessTokenProvider;

  public UserModel_MembersInjector(Provider<AccessToken> accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  public static MembersInjector<UserModel> create(Provider<AccessToken> accessTokenProvider) {
    return new UserModel_MembersInjector(accessTokenProvider);
  }

  @Override
  public void injectMembers(UserModel instance) {
    // Pulls a new value for each injected instance; a null token is stored as it is.
    injectAccessToken(instance, accessTokenProvider.get());
  }

  public static void injectAccessToken(UserModel instance, AccessToken accessToken) {
    // Direct field write, which works because this class shares UserModel's package.
    instance.accessToken = accessToken;
  }
}
