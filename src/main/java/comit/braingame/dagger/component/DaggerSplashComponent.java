/*
 * Implements SplashComponent by wiring a SplashScreenActivity from a ContextModule, a SplashModule
 * and an ApplicationComponent. The Builder collects the three, build() rejects any that is
 * missing, and the constructor copies them into fields. Each inject call makes a fresh
 * SplashPresenter, gives it a context, view and application, and then passes it to the activity
 * along with a context and the shared preferences that the application component exposes. The
 * component holds no providers, so every inject call asks the modules and the application
 * component again.
 */
package comit.braingame.dagger.component;

import comit.braingame.auth.AuthPresenter_MembersInjector;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.ContextModule_ProvideActivityContextFactory;
import comit.braingame.dagger.module.SplashModule;
import comit.braingame.dagger.module.SplashModule_ProvideApplicationFactory;
import comit.braingame.dagger.module.SplashModule_ProvideSplashViewFactory;
import comit.braingame.splash.SplashPresenter;
import comit.braingame.splash.SplashPresenter_Factory;
import comit.braingame.splash.SplashPresenter_MembersInjector;
import comit.braingame.splash.SplashScreenActivity;
import comit.braingame.splash.SplashScreenActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * These three are copied from the Builder in initialize and are never null afterwards, because
   * build() refuses to construct the component while any of them is unset.
   */
  private SplashModule splashModule;
  private ContextModule contextModule;
  private ApplicationComponent applicationComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, so each injected activity gets its own instance rather
   * than one shared per component.
   */
  private SplashPresenter getSplashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newSplashPresenter());
  }

  private void initialize(final Builder builder) {

    this.contextModule = builder.contextModule;
    this.splashModule = builder.splashModule;
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  /**
   * The context goes through AuthPresenter_MembersInjector, which accepts this SplashPresenter
   * instance. The view and application go through SplashPresenter's own injector, and both are
   * read from splashModule.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    AuthPresenter_MembersInjector.injectContext(
        instance,
        ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    SplashPresenter_MembersInjector.injectSplashView(
        instance, SplashModule_ProvideSplashViewFactory.proxyProvideSplashView(splashModule));
    SplashPresenter_MembersInjector.injectApplication(
        instance, SplashModule_ProvideApplicationFactory.proxyProvideApplication(splashModule));
    return instance;
  }

  /**
   * The activity and its presenter each ask contextModule for a context separately. The
   * preferences are wrapped in checkNotNull, so if exposeSharedPreferences returns null, injection
   * stops with a NullPointerException carrying the message below.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectContext(
        instance,
        ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    SplashScreenActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    SplashScreenActivity_MembersInjector.injectBrainMatchSharedPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.exposeSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;
    private ContextModule contextModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run as contextModule, splashModule, applicationComponent, and the first unset one
     * throws. For example, with only contextModule set, the message names SplashModule. None of
     * the three has a default.
     */
    public SplashComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Each setter rejects null at once instead of waiting for build(), and calling it twice keeps
     * the later value.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
