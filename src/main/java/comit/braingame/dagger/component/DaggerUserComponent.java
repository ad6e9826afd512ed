/*
 * Implements UserComponent by supplying a Facebook access token and the current User, and by
 * passing context lookups through to an ApplicationComponent. The token and the user are each
 * wrapped in a DoubleCheck provider, so one component instance creates each of them once and then
 * reuses it. Every inject method sets only the current user, so all four activity types injected
 * by the same component share one User object. The Builder supplies a default FBModule but
 * requires a UserModel and an ApplicationComponent.
 */
package comit.braingame.dagger.component;

import android.content.Context;

import com.facebook.AccessToken;

import comit.braingame.activity.BaseGameActivity;
import comit.braingame.activity.BaseGameActivity_MembersInjector;
import comit.braingame.activity.ChallengeRequestReceiverDialogActivity;
import comit.braingame.activity.ChallengeRequestReceiverDialogActivity_MembersInjector;
import comit.braingame.activity.ProfileActivity;
import comit.braingame.activity.ProfileActivity_MembersInjector;
import comit.braingame.activity.SingleGameListActivity;
import comit.braingame.activity.SingleGameListActivity_MembersInjector;
import comit.braingame.dagger.module.FBModule;
import comit.braingame.dagger.module.FBModule_ProvideFbAccessTokenFactory;
import comit.braingame.dagger.module.UserModel;
import comit.braingame.dagger.module.UserModel_ProvideUserFactory;
import comit.braingame.model.User;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  /**
   * The first get() calls the FBModule factory, and later calls return that same token for as long
   * as this component lives.
   */
  private Provider<AccessToken> provideFbAccessTokenProvider;

  private ApplicationComponent applicationComponent;

  /**
   * Cached the same way as the token: the UserModel factory runs on the first get() only.
   */
  private Provider<User> provideUserProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both providers are created here, so fBModule and userModel are read only once. build()
   * guarantees that neither is null by the time this runs.
   */
  private void initialize(final Builder builder) {

    this.provideFbAccessTokenProvider =
        DoubleCheck.provider(FBModule_ProvideFbAccessTokenFactory.create(builder.fBModule));
    this.applicationComponent = builder.applicationComponent;
    this.provideUserProvider =
        DoubleCheck.provider(UserModel_ProvideUserFactory.create(builder.userModel));
  }

  @Override
  public AccessToken exposeAccessToken() {
    return provideFbAccessTokenProvider.get();
  }

  /**
   * Not cached: each call asks the application component again. A null answer throws a
   * NullPointerException with the message below instead of being returned.
   */
  @Override
  public Context exposeContext() {
    return Preconditions.checkNotNull(
        applicationComponent.exposeContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public User exposeUser() {
    return provideUserProvider.get();
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(SingleGameListActivity singleGameListActivity) {
    injectSingleGameListActivity(singleGameListActivity);
  }

  @Override
  public void inject(BaseGameActivity baseGameActivity) {
    injectBaseGameActivity(baseGameActivity);
  }

  @Override
  public void inject(
      ChallengeRequestReceiverDialogActivity challengeRequestReceiverDialogActivity) {
    injectChallengeRequestReceiverDialogActivity(challengeRequestReceiverDialogActivity);
  }

  /**
   * For example, a ProfileActivity and a BaseGameActivity injected by the same component receive
   * the identical User instance held by provideUserProvider.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectCurrentUser(instance, provideUserProvider.get());
    return instance;
  }

  private SingleGameListActivity injectSingleGameListActivity(SingleGameListActivity instance) {
    SingleGameListActivity_MembersInjector.injectCurrentUser(instance, provideUserProvider.get());
    return instance;
  }

  private BaseGameActivity injectBaseGameActivity(BaseGameActivity instance) {
    BaseGameActivity_MembersInjector.injectCurrentUser(instance, provideUserProvider.get());
    return instance;
  }

  private ChallengeRequestReceiverDialogActivity injectChallengeRequestReceiverDialogActivity(
      ChallengeRequestReceiverDialogActivity instance) {
    ChallengeRequestReceiverDialogActivity_MembersInjector.injectCurrentUser(
        instance, provideUserProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserModel userModel;

    private FBModule fBModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * When fBModule is absent it is created with its no-argument constructor, so only userModel
     * and applicationComponent must be supplied. The checks run in the order fBModule, userModel,
     * applicationComponent.
     */
    public UserComponent build() {
      if (fBModule == null) {
        this.fBModule = new FBModule();
      }
      if (userModel == null) {
        throw new IllegalStateException(UserModel.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModel(UserModel userModel) {
      this.userModel = Preconditions.checkNotNull(userModel);
      return this;
    }

    /**
     * Setting the module replaces the default that build() would create, and null is rejected
     * immediately.
     */
    public Builder fBModule(FBModule fBModule) {
      this.fBModule = Preconditions.checkNotNull(fBModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
