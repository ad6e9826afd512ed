/*
 * Serves the main part of the app: it exposes a context, an access token, the current user and
 * shared preferences, and field-injects a set of activities, fragments and dialogs. The Builder
 * takes a ContextModule, a SharedPreferencesModule and a parent UserComponent, and all three are
 * required. User and access token are forwarded from the parent, the context comes from the
 * context module, and preferences come from the preferences module. Nothing is cached here, so
 * each expose or inject call queries its source again. Each public inject overload forwards to a
 * private method that sets that type's fields in a fixed order.
 */
package comit.braingame.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;

import comit.braingame.activity.EndMatchResultActivity;
import comit.braingame.activity.EndMatchResultActivity_MembersInjector;
import comit.braingame.activity.FriendListActivity;
import comit.braingame.activity.FriendListActivity_MembersInjector;
import comit.braingame.activity.MainActivity;
import comit.braingame.activity.MainActivity_MembersInjector;
import comit.braingame.activity.MatchTypeActivity;
import comit.braingame.activity.MatchTypeActivity_MembersInjector;
import comit.braingame.activity.SettingsActivity;
import comit.braingame.activity.SettingsActivity_MembersInjector;
import comit.braingame.connectingPlayers.BasePlayersConnectionActivity;
import comit.braingame.connectingPlayers.BasePlayersConnectionActivity_MembersInjector;
import comit.braingame.dagger.module.ContextModule;
import comit.braingame.dagger.module.ContextModule_ProvideActivityContextFactory;
import comit.braingame.dagger.module.MainModule;
import comit.braingame.dagger.module.SharedPreferencesModule;
import comit.braingame.dagger.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import comit.braingame.dialog.LanguageDialog;
import comit.braingame.dialog.LanguageDialog_MembersInjector;
import comit.braingame.dialog.ShareRateDialog;
import comit.braingame.dialog.ShareRateDialog_MembersInjector;
import comit.braingame.fragment.MatchTypeItemFragment;
import comit.braingame.fragment.MatchTypeItemFragment_MembersInjector;
import comit.braingame.general.MainHeaderFragment;
import comit.braingame.general.MainHeaderFragment_MembersInjector;
import comit.braingame.general.PracticeHeaderFragment;
import comit.braingame.general.PracticeHeaderFragment_MembersInjector;
import comit.braingame.home.HomeFragment;
import comit.braingame.home.HomeFragment_MembersInjector;
import comit.braingame.model.User;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Source of the activity context used by exposeContext and by the contexts set on MainActivity
   * and HomeFragment.
   */
  private ContextModule contextModule;

  /**
   * Source of preferences for exposeSharedPreferences and for the MainActivity, SettingsActivity,
   * LanguageDialog and ShareRateDialog injections.
   */
  private SharedPreferencesModule sharedPreferencesModule;

  /**
   * Parent component that supplies the current user, the access token and MainActivity's
   * application context.
   */
  private UserComponent userComponent;

  private DaggerMainComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Copies the three builder fields. build has already rejected a null for each, and nothing
   * assigns them again, so they stay non-null for the component's life.
   */
  private void initialize(final Builder builder) {  
    this.contextModule = builder.contextModule;

    this.userComponent = builder.userComponent;

    this.sharedPreferencesModule = builder.sharedPreferencesModule;
  }

  @Override
  public Context exposeContext() {  
    // Calls the context module on each request, and no provider keeps the result.
    return ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule);
  }

  @Override
  public AccessToken exposeAccessToken() {  
    // Passed through unchecked, so a null token from the parent reaches the caller as null.
    return userComponent.exposeAccessToken();
  }

  @Override
  public User exposeUser() {  
    // Unlike the token, the user must be non-null; a null from the parent throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences exposeSharedPreferences() {  
    // Each call re-invokes the module's preferences factory.
    return SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule);
  }

  /**
   * Java picks the inject overload by the argument's static type. For example, a subclass of
   * BasePlayersConnectionActivity passed through a variable of that type gets only the
   * current-user field declared there.
   */
  @Override
  public void inject(MainActivity mainActivity) {  
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(FriendListActivity friendListActivity) {  
    injectFriendListActivity(friendListActivity);
  }

  @Override
  public void inject(BasePlayersConnectionActivity basePlayersConnectionActivity) {  
    injectBasePlayersConnectionActivity(basePlayersConnectionActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {  
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(MatchTypeActivity matchTypeActivity) {  
    injectMatchTypeActivity(matchTypeActivity);
  }

  @Override
  public void inject(EndMatchResultActivity endMatchResultActivity) {  
    injectEndMatchResultActivity(endMatchResultActivity);
  }

  @Override
  public void inject(MatchTypeItemFragment matchTypeItemFragment) {  
    injectMatchTypeItemFragment(matchTypeItemFragment);
  }

  @Override
  public void inject(PracticeHeaderFragment practiceHeaderFragment) {  
    injectPracticeHeaderFragment(practiceHeaderFragment);
  }

  @Override
  public void inject(MainHeaderFragment mainHeaderFragment) {  
    injectMainHeaderFragment(mainHeaderFragment);
  }

  /**
   * HomeFragment can also be injected through DaggerHomeComponent, and both paths set the same
   * three fields.
   */
  @Override
  public void inject(HomeFragment homeFragment) {  
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(LanguageDialog languageDialog) {  
    injectLanguageDialog(languageDialog);
  }

  @Override
  public void inject(ShareRateDialog shareRateDialog) {  
    injectShareRateDialog(shareRateDialog);
  }

  private MainActivity injectMainActivity(MainActivity instance) {  
    // The application context comes from the parent component, while context1 and context2 below
    // come from the context module, each through its own module call.
    MainActivity_MembersInjector.injectAppContext(instance, Preconditions.checkNotNull(userComponent.exposeContext(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectContext1(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    MainActivity_MembersInjector.injectContext2(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    MainActivity_MembersInjector.injectBrainMatchSharedPreferences(instance, SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule));
    // The user is assigned last, so a null user throws only after both contexts and preferences
    // are already set on the activity.
    MainActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FriendListActivity injectFriendListActivity(FriendListActivity instance) {  
    // Sets only the current user; a null user from the parent throws NullPointerException and the
    // activity stays uninjected.
    FriendListActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BasePlayersConnectionActivity injectBasePlayersConnectionActivity(BasePlayersConnectionActivity instance) {  
    BasePlayersConnectionActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {  
    SettingsActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    // Settings gets preferences after the user, so a null user leaves this field unset.
    SettingsActivity_MembersInjector.injectBrainMatchSharedPreferences(instance, SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule));
    return instance;
  }

  private MatchTypeActivity injectMatchTypeActivity(MatchTypeActivity instance) {  
    MatchTypeActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EndMatchResultActivity injectEndMatchResultActivity(EndMatchResultActivity instance) {  
    EndMatchResultActivity_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MatchTypeItemFragment injectMatchTypeItemFragment(MatchTypeItemFragment instance) {  
    MatchTypeItemFragment_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PracticeHeaderFragment injectPracticeHeaderFragment(PracticeHeaderFragment instance) {  
    PracticeHeaderFragment_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MainHeaderFragment injectMainHeaderFragment(MainHeaderFragment instance) {  
    MainHeaderFragment_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {  
    // HomeComponent reads these three values from a MainComponent; here they come straight from
    // the parent UserComponent and the context module. The token again skips the null check.
    HomeFragment_MembersInjector.injectFbAccessToken(instance, userComponent.exposeAccessToken());
    HomeFragment_MembersInjector.injectContext(instance, ContextModule_ProvideActivityContextFactory.proxyProvideActivityContext(contextModule));
    HomeFragment_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LanguageDialog injectLanguageDialog(LanguageDialog instance) {  
    // The language dialog is the only target here that receives no user, so its injection never
    // calls exposeUser.
    LanguageDialog_MembersInjector.injectBrainMatchSharedPreferences(instance, SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule));
    return instance;
  }

  private ShareRateDialog injectShareRateDialog(ShareRateDialog instance) {  
    // The user is set before preferences, so as with the settings activity, a null user leaves the
    // preferences field unset.
    ShareRateDialog_MembersInjector.injectCurrentUser(instance, Preconditions.checkNotNull(userComponent.exposeUser(), "Cannot return null from a non-@Nullable component method"));
    ShareRateDialog_MembersInjector.injectBrainMatchSharedPreferences(instance, SharedPreferencesModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(sharedPreferencesModule));
    return instance;
  }

  public static final class Builder {
    private ContextModule contextModule;
    private SharedPreferencesModule sharedPreferencesModule;
    private UserComponent userComponent;
  
    private Builder() {  
    }
  
    /**
     * Checks the context module, then the preferences module, then the parent component; for
     * example, with only userComponent set, the exception names ContextModule.
     */
    public MainComponent build() {  
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesModule == null) {
        throw new IllegalStateException(SharedPreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  
    @Deprecated
    public Builder mainModule(MainModule mainModule) {  
      Preconditions.checkNotNull(mainModule);
      return this;
    }
  
    /**
     * Each setter rejects null at once with NullPointerException and returns the same builder for
     * chaining, and calling one twice keeps the last value.
     */
    public Builder contextModule(ContextModule contextModule) {  
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {  
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  
    public Builder userComponent(UserComponent userComponent) {  
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
