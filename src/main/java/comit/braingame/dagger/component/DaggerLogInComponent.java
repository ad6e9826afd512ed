/*
 * Wires the log-in screen. Its activity gets an activity context, a presenter and shared
 * preferences, and the presenter is itself field-injected with a context, an application, a view
 * and preferences. Three inputs are required: a ContextModule for the context, a LogInModule for
 * the application and view, and a parent ApplicationComponent for preferences. injectLogInActivity
 * builds a new presenter through getLogInPresenter on each call, so every activity injection
 * produces its own presenter.
 */
package comit.braingame.dagger.component;

import comit.braingame.auth.AuthPresenter_MembersInjector;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.ContextModule_ProvideActivityContextFactory;
import comit.braingame.dagger.module.LogInModule;
import comit.braingame.dagger.module.LogInModule_ProvideApplicationFactory;
import comit.braingame.dagger.module.LogInModule_ProvideLogInViewFactory;
import comit.braingame.logIn.LogInActivity;
import comit.braingame.logIn.LogInActivity_MembersInjector;
import comit.braingame.logIn.LogInPresenter;
import comit.braingame.logIn.LogInPresenter_Factory;
import comit.braingame.logIn.LogInPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLogInComponent implements LogInComponent {
  private LogInModule logInModule;

  private ApplicationComponent applicationComponent;

  private ContextModule contextModule;

  private DaggerLogInComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Constructs the presenter with no arguments and then fills its fields, so it is fully injected
   * before it is handed to the activity.
   */
  private LogInPresenter getLogInPresenter() {  
    return injectLogInPresenter(LogInPresenter_Factory.newLogInPresenter());
  }

  private void initialize(final Builder builder) {  
    this.contextModule = builder.contextModule;

    this.logInModule = builder.logInModule;

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(LogInActivity logInActivity) {  
    injectLogInActivity(logInActivity);
  }

  private LogInPresenter injectLogInPresenter(LogInPresenter instance) {  
    // The context is set twice: once through AuthPresenter's injector and once through
    // LogInPresenter's, each with a separate call into the context module. AuthPresenter's members
    // are filled before LogInPresenter's own.
    AuthPresenter_MembersInjector.injectContext(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    LogInPresenter_MembersInjector.injectContext(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    LogInPresenter_MembersInjector.injectApplication(instance, LogInModule_ProvideApplicationFactory.proxyProvideApplication(logInModule));
    LogInPresenter_MembersInjector.injectLogInView(instance, LogInModule_ProvideLogInViewFactory.proxyProvideLogInView(logInModule));
    // Preferences come from the parent component and are null-checked, so a null result throws
    // NullPointerException with this message and stops injection midway.
    LogInPresenter_MembersInjector.injectBrainMatchSharedPreferences(instance, Preconditions.checkNotNull(applicationComponent.exposeSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LogInActivity injectLogInActivity(LogInActivity instance) {  
    LogInActivity_MembersInjector.injectContext(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    // Activity fields are set in this order, so the presenter already exists before preferences
    // are assigned. A failure while injecting the presenter leaves the activity with only its
    // context set.
    LogInActivity_MembersInjector.injectLogInPresenter(instance, getLogInPresenter());
    LogInActivity_MembersInjector.injectBrainMatchSharedPreferences(instance, Preconditions.checkNotNull(applicationComponent.exposeSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ContextModule contextModule;
    private LogInModule logInModule;
  
    private Builder() {  
    }
  
    /**
     * Required inputs are checked in the order context module, log-in module, parent component,
     * and the first missing one is named in the IllegalStateException.
     */
    public LogInComponent build() {  
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (logInModule == null) {
        throw new IllegalStateException(LogInModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogInComponent(this);
    }
  
    public Builder logInModule(LogInModule logInModule) {  
      this.logInModule = Preconditions.checkNotNull(logInModule);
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
