/*
 * Writes a Prize into Room's package-visible prize field, either from a stored Provider through
 * injectMembers or directly through the static injectPrize that DaggerRoomComponent calls.
 */
package comit.braingame.dailyLeague;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Room_MembersInjector implements MembersInjector<Room> {
  private final Provider<Prize> prizeProvider;

  public Room_MembersInjector(Provider<Prize> prizeProvider) {
    this.prizeProvider = prizeProvider;
  }

  public static MembersInjector<Room> create(Provider<Prize> prizeProvider) {
    return new Room_MembersInjector(prizeProvider);
  }

  @Override
  public void injectMembers(Room instance) {
    injectPrize(instance, prizeProvider.get());
  }

  public static void injectPrize(Room instance, Prize prize) {
    // Direct assignment works because prize is package-private and this class shares Room's
    // package.
    instance.prize = prize;
  }
}
