/*
 * Wraps PrizeModule's provider method as a Factory; get, provideInstance and proxyProvidePrize all
 * end in one call to providePrize. DaggerRoomComponent calls the static proxy directly.
 */
package comit.braingame.dailyLeague;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrizeModule_ProvidePrizeFactory implements Factory<Prize> {
  private final PrizeModule module;

  public PrizeModule_ProvidePrizeFactory(PrizeModule module) {
    this.module = module;
  }

  @Override
  public Prize get() {
    return provideInstance(module);
  }

  public static Prize provideInstance(PrizeModule module) {
    return proxyProvidePrize(module);
  }

  public static PrizeModule_ProvidePrizeFactory create(PrizeModule module) {
    return new PrizeModule_ProvidePrizeFactory(module);
  }

  public static Prize proxyProvidePrize(PrizeModule instance) {
    // Throws NullPointerException with this message if providePrize returns null, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providePrize(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
