/*
 * Builds the component that fills a Room's prize field. Builder collects the PrizeModule, build()
 * rejects a missing one, and inject calls the module's provider method and writes the result into
 * the Room. No Prize is cached, so each inject call makes a fresh Prize from the module's entry
 * fee.
 */
package comit.braingame.dailyLeague;

import dagger.internal.Preconditions;

public final class DaggerRoomComponent implements RoomComponent {
  private PrizeModule prizeModule;

  private DaggerRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.prizeModule = builder.prizeModule;
  }

  @Override
  public void inject(Room room) {
    injectRoom(room);
  }

  private Room injectRoom(Room instance) {
    // Goes straight to the module's provider method rather than through a stored Provider, so it
    // relies on build() having refused a null module.
    Room_MembersInjector.injectPrize(instance, PrizeModule_ProvidePrizeFactory.proxyProvidePrize(prizeModule));
    return instance;
  }

  public static final class Builder {
    private PrizeModule prizeModule;

    private Builder() {
    }

    public RoomComponent build() {
      // PrizeModule needs a constructor argument, so it cannot be created on demand and must be
      // supplied before build().
      if (prizeModule == null) {
        throw new IllegalStateException(PrizeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRoomComponent(this);
    }

    public Builder prizeModule(PrizeModule prizeModule) {
      this.prizeModule = Preconditions.checkNotNull(prizeModule);
      return this;
    }
  }
}
