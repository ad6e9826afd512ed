/*
 * Provider for FBModule's token; get runs through provideInstance and proxyProvideFbAccessToken to
 * the module.
 */
package comit.braingame.dagger.module;

import com.facebook.AccessToken;

import dagger.internal.Factory;

public final class FBModule_ProvideFbAccessTokenFactory implements Factory<AccessToken> {
  private final FBModule module;

  public FBModule_ProvideFbAccessTokenFactory(FBModule module) {
    this.module = module;
  }

  @Override
  public AccessToken get() {
    return provideInstance(module);
  }

  public static AccessToken provideInstance(FBModule module) {
    return proxyProvideFbAccessToken(module);
  }

  public static FBModule_ProvideFbAccessTokenFactory create(FBModule module) {
    return new FBModule_ProvideFbAccessTokenFactory(module);
  }

  public static AccessToken proxyProvideFbAccessToken(FBModule instance) {
    // No null check here: when no token exists, null passes through to callers such as
    // UserModel.isLogIn, which maps it to false.
    return instance.provideFbAccessToken();
  }
}
