/*
 * Fills SplashScreenActivity's three @Inject fields from providers: the activity-qualified
 * Context, the SplashPresenter and the SharedPreferences. injectMembers runs the three static
 * setters in that order and asks every provider for a value each time. The setters can also be
 * called one at a time.
 */
package comit.braingame.splash;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<SharedPreferences> brainMatchSharedPreferencesProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.brainMatchSharedPreferencesProvider = brainMatchSharedPreferencesProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<Context> contextProvider,
      Provider<SplashPresenter> splashPresenterProvider,
      Provider<SharedPreferences> brainMatchSharedPreferencesProvider) {
    return new SplashScreenActivity_MembersInjector(
        contextProvider, splashPresenterProvider, brainMatchSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // When this runs after onCreate, the provided SharedPreferences replaces the one onCreate took
    // from the application component.
    injectContext(instance, contextProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectBrainMatchSharedPreferences(instance, brainMatchSharedPreferencesProvider.get());
  }

  public static void injectContext(SplashScreenActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectSplashPresenter(
      SplashScreenActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectBrainMatchSharedPreferences(
      SplashScreenActivity instance, SharedPreferences brainMatchSharedPreferences) {
    // Package-private field access requires this class to be in the activity's package.
    instance.brainMatchSharedPreferences = brainMatchSharedPreferences;
  }
}
