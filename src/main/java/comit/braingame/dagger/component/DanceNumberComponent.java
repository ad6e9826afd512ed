/*
 * Declares an activity-scoped component that injects DanceNumberGameActivity, using
 * DanceNumberModule bindings plus whatever UserComponent exposes.
 */
package comit.braingame.dagger.component;

import comit.braingame.dagger.module.DanceNumberModule;
import comit.braingame.dagger.scope.ActivityScope;
import comit.braingame.danceNumberGame.DanceNumberGameActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = UserComponent.class, modules = DanceNumberModule.class)
public interface DanceNumberComponent {
  void inject(DanceNumberGameActivity danceNumberGameActivity);
}
