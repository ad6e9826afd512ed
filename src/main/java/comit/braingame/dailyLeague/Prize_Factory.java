/*
 * Factory for Prize's @Inject constructor: get reads the entry fee from a Provider<Integer> on
 * every call, and newPrize builds one from a plain int.
 */
package comit.braingame.dailyLeague;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Prize_Factory implements Factory<Prize> {
  private final Provider<Integer> entryFeeProvider;

  public Prize_Factory(Provider<Integer> entryFeeProvider) {
    this.entryFeeProvider = entryFeeProvider;
  }

  @Override
  public Prize get() {
    return provideInstance(entryFeeProvider);
  }

  public static Prize provideInstance(Provider<Integer> entryFeeProvider) {
    // Unboxes the provided Integer, so a null from the provider throws NullPointerException here.
    return new Prize(entryFeeProvider.get());
  }

  public static Prize_Factory create(Provider<Integer> entryFeeProvider) {
    return new Prize_Factory(entryFeeProvider);
  }

  public static Prize newPrize(int entryFee) {
    return new Prize(entryFee);
  }
}
