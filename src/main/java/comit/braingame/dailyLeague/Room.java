/*
 * Models one league room. Its constructor builds a Dagger component to get a Prize for its entry
 * fee, then names the room after the first-place payout; later player-count changes are passed on
 * to that Prize.
 */
package comit.braingame.dailyLeague;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Room {

  @Inject
  Prize prize;

  private String name;
  private int entryFee;
  private int matchDuration;
  /**
   * The constructor replaces this with its argument, so the list is shared with the caller, not
   * copied.
   */
  private List<Integer> gameIcons = new ArrayList<>();
  private int numberOfPlayers = 0;

  public Room(int entryFee, List<Integer> gameIcons) {
    this.entryFee = entryFee;
    // Must follow the entryFee assignment, since the module is built from it, and precede the name
    // line, which reads prize.
    resolveDaggerDependencyInjection();
    this.gameIcons = gameIcons;
    // E.g. fee 10 with the starting factor 3 gives first place 15, so the name is "Room15"; the
    // name is not rebuilt when the player count later changes the prize.
    name = "Room".concat(String.valueOf(prize.getFirstPlaceValue()));
  }

  public String getName() {
    return name;
  }

  public int getMatchDuration() {
    return matchDuration;
  }

  public List<Integer> getGameIcons() {
    return gameIcons;
  }

  public int getNumberOfPlayers() {
    return numberOfPlayers;
  }

  /**
   * Also recomputes the prize factor, so payout getters called afterwards reflect the new count.
   */
  public void updateNumberOfPlayers(int numberOfPlayers) {
    this.numberOfPlayers = numberOfPlayers;
    prize.update(numberOfPlayers);
  }

  public int getEntryFee() {
    return entryFee;
  }

  public Prize getPrize() {
    return prize;
  }

  private void resolveDaggerDependencyInjection(){
    DaggerRoomComponent.builder()
      .prizeModule(new PrizeModule(entryFee))
      .build()
      .inject(this);
  }
}
