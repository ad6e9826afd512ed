/*
 * Declares the user-scoped component that sits between ApplicationComponent and activity
 * components such as MainComponent and DanceNumberComponent. It exposes a context, the user and
 * the access token to those dependents and injects the current user into four activities.
 */
package comit.braingame.dagger.component;

import android.content.Context;

import com.facebook.AccessToken;

import comit.braingame.activity.BaseGameActivity;
import comit.braingame.activity.ChallengeRequestReceiverDialogActivity;
import comit.braingame.activity.ProfileActivity;
import comit.braingame.activity.SingleGameListActivity;
import comit.braingame.dagger.module.UserModel;
import comit.braingame.dagger.qualifire.ApplicationContext;
import comit.braingame.dagger.scope.UserScope;
import comit.braingame.model.User;

import dagger.Component;

@UserScope
@Component(dependencies = ApplicationComponent.class, modules = UserModel.class)
public interface UserComponent {
  /**
   * This context is ApplicationContext-qualified, so a dependent that needs an activity context
   * must bind one itself, as MainComponent does.
   */
  @ApplicationContext
  Context exposeContext();

  User exposeUser();

  AccessToken exposeAccessToken();

  void inject(ProfileActivity profileActivity);

  void inject(SingleGameListActivity singleGameListActivity);

  void inject(BaseGameActivity baseGameActivity);

  void inject(ChallengeRequestReceiverDialogActivity challengeRequestReceiverDialogActivity);
}
