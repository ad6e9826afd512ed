/*
 * Dagger component, marked with activity scope, that fills a Room's injected fields from
 * PrizeModule.
 */
package comit.braingame.dailyLeague;

import comit.braingame.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PrizeModule.class)
public interface RoomComponent {
    void inject(Room room);
}
