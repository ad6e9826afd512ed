package comit.braingame.dagger.component;

import comit.braingame.dagger.module.HomeModule;
import comit.braingame.dagger.scope.FragmentScope;
import comit.braingame.home.HomeFragment;

import dagger.Component;

/**
 * Fragment-scoped, below MainComponent's activity scope. Only the bindings MainComponent exposes
 * are visible here.
 */
@FragmentScope
@Component(dependencies = MainComponent.class, modules = HomeModule.class)
public interface HomeComponent {
  void inject(HomeFragment homeFragment);
}
