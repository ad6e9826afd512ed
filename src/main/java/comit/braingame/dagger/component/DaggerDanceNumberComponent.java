/*
 * Supplies a dance-number game activity with the current user and a presenter. The Builder must
 * receive a DanceNumberModule and a parent UserComponent. inject then pulls the user from that
 * parent and builds a presenter from the module's view and interactor. Nothing is cached, so each
 * inject call asks the module and the parent again and yields a new presenter.
 */
package comit.braingame.dagger.component;

import comit.braingame.activity.BaseGameActivity_MembersInjector;
import comit.braingame.dagger.module.DanceNumberModule;
import comit.braingame.dagger.module.DanceNumberModule_ProvideInteractorFactory;
import comit.braingame.dagger.module.DanceNumberModule_ProvideViewFactory;
import comit.braingame.danceNumberGame.DanceNumberGameActivity;
import comit.braingame.danceNumberGame.DanceNumberGameActivity_MembersInjector;
import comit.braingame.danceNumberGame.DanceNumberPresenter;

import dagger.internal.Preconditions;

public final class DaggerDanceNumberComponent implements DanceNumberComponent {
  private DanceNumberModule danceNumberModule;

  private UserComponent userComponent;

  private DaggerDanceNumberComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, passing the module's view first and its interactor
   * second.
   */
  private DanceNumberPresenter getDanceNumberPresenter() {  
    return new DanceNumberPresenter(DanceNumberModule_ProvideViewFactory.proxyProvideView(danceNumberModule), DanceNumberModule_ProvideInteractorFactory.proxyProvideInteractor(danceNumberModule));
  }

  private void initialize(final Builder builder) {  
    this.userComponent = builder.userComponent;

    this.danceNumberModule = builder.danceNumberModule;
  }

  @Override
  public void inject(DanceNumberGameActivity danceNumberGameActivity) {  
    injectDanceNumberGameActivity(danceNumberGameActivity);
  }

  private DanceNumberGameActivity injectDanceNumberGameActivity(DanceNumberGameActivity instance) {  
    // The user field declared on BaseGameActivity is set before the activity's own presenter
    // field; a null user from the parent throws NullPointerException with this message before any
    // presenter is built.
    BaseGameActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    DanceNumberGameActivity_MembersInjector.injectDanceNumberPresenter(instance, getDanceNumberPresenter());
    return instance;
  }

  public static final class Builder {
    private DanceNumberModule danceNumberModule;
    private UserComponent userComponent;
  
    private Builder() {  
    }
  
    /**
     * The module is checked first, then the parent, so when both are missing the error names
     * DanceNumberModule.
     */
    public DanceNumberComponent build() {  
      if (danceNumberModule == null) {
        throw new IllegalStateException(DanceNumberModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDanceNumberComponent(this);
    }
  
    public Builder danceNumberModule(DanceNumberModule danceNumberModule) {  
      this.danceNumberModule = Preconditions.checkNotNull(danceNumberModule);
      return this;
    }
  
    public Builder userComponent(UserComponent userComponent) {  
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
