/*
 * Declares an activity-scoped component that injects LogInActivity, combining LogInModule and
 * ContextModule bindings with those that ApplicationComponent exposes.
 */
package comit.braingame.dagger.component;

import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.LogInModule;
import comit.braingame.dagger.scope.ActivityScope;
import comit.braingame.logIn.LogInActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {LogInModule.class, ContextModule
    .class})
public interface LogInComponent {
  void inject(LogInActivity logInActivity);
}
