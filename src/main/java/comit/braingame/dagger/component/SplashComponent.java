/*
 * Declares the activity-scoped component that injects SplashScreenActivity from SplashModule,
 * ContextModule and the bindings ApplicationComponent exposes. DaggerSplashComponent implements
 * it.
 */
package comit.braingame.dagger.component;

import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.SplashModule;
import comit.braingame.dagger.scope.ActivityScope;
import comit.braingame.splash.SplashScreenActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {SplashModule.class, ContextModule
    .class})
public interface SplashComponent {
  void inject(SplashScreenActivity splashActivity);
}
