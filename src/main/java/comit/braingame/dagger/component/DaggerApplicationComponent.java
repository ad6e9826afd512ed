/*
 * Builds the application component from two required modules and hands out its context and
 * preferences. The Builder collects both modules, build checks them, and initialize wires a
 * caching provider for the context while keeping the preferences module for direct calls. After
 * the first call, every exposeContext call returns the same cached object, whereas every
 * exposeSharedPreferences call goes back to the module's factory.
 */
package comit.braingame.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import comit.braingame.dagger.module.ApplicationModule;
import comit.braingame.dagger.module.ApplicationModule_ProvideContextFactory;
import comit.braingame.dagger.module.SharedPreferencesModule;
import comit.braingame.dagger.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private SharedPreferencesModule sharedPreferencesModule;

  private Provider<Context> provideContextProvider;

  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  private void initialize(final Builder builder) {  
    // DoubleCheck wraps the factory so the module's context method runs at most once per
    // component, and later get calls reuse that result.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    this.sharedPreferencesModule = builder.sharedPreferencesModule;
  }

  @Override
  public Context exposeContext() {  
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences exposeSharedPreferences() {  
    // No provider is stored for preferences, so this asks the module again on each call.
    return SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    private SharedPreferencesModule sharedPreferencesModule;
  
    private Builder() {  
    }
  
    /**
     * Both modules are required; for example, setting only applicationModule makes build throw an
     * IllegalStateException whose message is SharedPreferencesModule's canonical name followed by
     * " must be set".
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesModule == null) {
        throw new IllegalStateException(SharedPreferencesModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {  
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  }
}
