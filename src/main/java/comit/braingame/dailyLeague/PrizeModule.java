/*
 * Dagger module that carries a room's entry fee and builds a new Prize from it on each provision.
 */
package comit.braingame.dailyLeague;

import dagger.Module;
import dagger.Provides;

@Module
public class PrizeModule {

    private int entryFee;

    public PrizeModule(int entryFee) {
        this.entryFee = entryFee;
    }

    @Provides
    Prize providePrize(){
        return new Prize(entryFee);
    }
}
