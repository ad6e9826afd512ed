/*
 * Computes the log-in flag: each get first pulls a token from the supplied AccessToken provider,
 * then passes it to UserModel.isLogIn.
 */
package comit.braingame.dagger.module;

import com.facebook.AccessToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_IsLogInFactory implements Factory<Boolean> {
  private final UserModel module;

  /**
   * Queried again on every get; whether that repeats the token lookup depends on the provider
   * passed in.
   */
  private final Provider<AccessToken> accessTokenProvider;

  public UserModel_IsLogInFactory(UserModel module, Provider<AccessToken> accessTokenProvider) {
    this.module = module;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, accessTokenProvider);
  }

  public static Boolean provideInstance(UserModel module, Provider<AccessToken> accessTokenProvider) {
    return proxyIsLogIn(module, accessTokenProvider.get());
  }

  public static UserModel_IsLogInFactory create(UserModel module,
      Provider<AccessToken> accessTokenProvider) {
    return new UserModel_IsLogInFactory(module, accessTokenProvider);
  }

  /**
   * Returns a primitive boolean that get boxes into a Boolean, so no null check is needed; for
   * example, a null token yields false.
   */
  public static boolean proxyIsLogIn(UserModel instance, AccessToken accessToken) {
    return instance.isLogIn(accessToken);
  }
}
