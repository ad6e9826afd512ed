package comit.braingame.dagger.component;

import comit.braingame.dagger.module.HomeModule;
import comit.braingame.home.HomeFragment;

import dagger.Component;

/**
 * Unscoped. Only the bindings MainComponent exposes are visible here.
 */
@Component(dependencies = MainComponent.class, modules = HomeModule.class)
public interface HomeComponent {
  void inject(HomeFragment homeFragment);
}
