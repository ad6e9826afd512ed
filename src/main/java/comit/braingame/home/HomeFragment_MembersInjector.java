/*
 * Sets the three @Inject fields of HomeFragment from Dagger providers. create builds an injector
 * that holds one provider per field. injectMembers asks each provider for a value and writes it
 * through a static setter that assigns the field directly.
 */
package comit.braingame.home;

import android.content.Context;

import com.facebook.AccessToken;

import comit.braingame.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AccessToken> fbAccessTokenProvider;
  private final Provider<Context> contextProvider;
  private final Provider<User> currentUserProvider;

  public HomeFragment_MembersInjector(Provider<AccessToken> fbAccessTokenProvider,
      Provider<Context> contextProvider, Provider<User> currentUserProvider) {
    this.fbAccessTokenProvider = fbAccessTokenProvider;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AccessToken> fbAccessTokenProvider,
      Provider<Context> contextProvider, Provider<User> currentUserProvider) {
    return new HomeFragment_MembersInjector(
        fbAccessTokenProvider, contextProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each injectMembers call fetches values from the providers again, in token, context, user
    // order; whether a value is new or shared depends on how each provider is bound.
    injectFbAccessToken(instance, fbAccessTokenProvider.get());
    injectContext(instance, contextProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Direct field assignment works because the fields are protected or package-private and this
   * class is in the same package.
   */
  public static void injectFbAccessToken(HomeFragment instance, AccessToken fbAccessToken) {
    instance.fbAccessToken = fbAccessToken;
  }

  public static void injectContext(HomeFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectCurrentUser(HomeFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
