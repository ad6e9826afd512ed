/*
 * Declares the activity-scoped component for the main screens, dialogs and header fragments, built
 * on UserComponent plus MainModule, ContextModule and SharedPreferencesModule. Its four expose
 * methods republish a context, the user, the access token and the shared preferences so that
 * dependent components can read them. HomeComponent is one such dependent.
 */
package comit.braingame.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;

import comit.braingame.activity.EndMatchResultActivity;
import comit.braingame.activity.FriendListActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.activity.MatchTypeActivity;
import comit.braingame.activity.SettingsActivity;
import comit.braingame.connectingPlayers.BasePlayersConnectionActivity;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.MainModule;
import comit.braingame.dagger.module.SharedPreferencesModule;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.dagger.scope.ActivityScope;
import comit.braingame.dialog.LanguageDialog;
import comit.braingame.dialog.ShareRateDialog;
import comit.braingame.fragment.MatchTypeItemFragment;
import comit.braingame.general.MainHeaderFragment;
import comit.braingame.general.PracticeHeaderFragment;
import comit.braingame.home.HomeFragment;
import comit.braingame.model.User;

import dagger.Component;

@ActivityScope
@Component(dependencies = UserComponent.class, modules = {MainModule.class, ContextModule.class,
    SharedPreferencesModule.class})
public interface MainComponent {
  // Qualified with ActivityContext, so it is a separate binding from the
  // ApplicationContext-qualified Context that UserComponent exposes.
  @ActivityContext
  Context exposeContext();

  // User and AccessToken are not bound here. They come from UserComponent's expose methods and are
  // passed on to this component's dependents.
  User exposeUser();

  AccessToken exposeAccessToken();

  // UserComponent does not expose SharedPreferences, so components that depend on this one can
  // reach it only through this method.
  SharedPreferences exposeSharedPreferences();

  void inject(EndMatchResultActivity endMatchResultActivity);

  void inject(BasePlayersConnectionActivity basePlayersConnectionActivity);

  void inject(MainActivity mainActivity);

  void inject(MatchTypeActivity matchTypeActivity);

  void inject(SettingsActivity settingsActivity);

  void inject(FriendListActivity friendListActivity);

  void inject(LanguageDialog languageDialog);

  void inject(ShareRateDialog shareRateDialog);

  void inject(MatchTypeItemFragment matchTypeItemFragment);

  void inject(MainHeaderFragment mainHeaderFragment);

  void inject(PracticeHeaderFragment practiceHeaderFragment);

  // HomeFragment can be injected here or through HomeComponent, and HomeComponent sees only the
  // four bindings exposed above.
  void inject(HomeFragment homeFragment);
}
