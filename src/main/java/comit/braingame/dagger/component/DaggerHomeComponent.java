/*
 * Injects a HomeFragment using values taken entirely from a parent MainComponent: the access
 * token, a context and the current user. The component stores only that parent, and each inject
 * call reads all three from it afresh.
 */
package comit.braingame.dagger.component;

import comit.braingame.dagger.module.HomeModule;
import comit.braingame.home.HomeFragment;
import comit.braingame.home.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private MainComponent mainComponent;

  private DaggerHomeComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  private void initialize(final Builder builder) {  
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public void inject(HomeFragment homeFragment) {  
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {  
    // The access token goes in without a null check, so a null token is accepted. A null context
    // or user below throws NullPointerException and leaves the fragment partly injected.
    HomeFragment_MembersInjector.injectFbAccessToken(instance, mainComponent.exposeAccessToken());
    HomeFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(mainComponent.exposeContext(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(mainComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MainComponent mainComponent;
  
    private Builder() {  
    }
  
    /**
     * The parent is the only required input; build throws IllegalStateException when mainComponent
     * was never set.
     */
    public HomeComponent build() {  
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {  
      Preconditions.checkNotNull(homeModule);
      return this;
    }
  
    public Builder mainComponent(MainComponent mainComponent) {  
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
