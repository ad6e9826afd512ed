/*
 * Binds the view handed to the constructor and supplies a new DanceNumberInteractor on each
 * request, because provideInteractor is unscoped.
 */
package comit.braingame.dagger.module;

import comit.braingame.danceNumberGame.DanceNumberContract;
import comit.braingame.danceNumberGame.DanceNumberInteractor;

import dagger.Provides;

@dagger.Module
public class DanceNumberModule {
    private DanceNumberContract.Interactor interactor;
    private DanceNumberContract.View view;


    /**
     * The view must be non-null, since its factory rejects a null return from provideView.
     */
    public DanceNumberModule(DanceNumberContract.View view ){
        this.view=view;
    }


    @Provides
    DanceNumberContract.View provideView(){
        return view;
    }



    @Provides
    DanceNumberContract.Interactor provideInteractor(){
        return new DanceNumberInteractor();
    }
}
