/*
 * Binds FriendListActivity's views and click handlers. The constructor finds the progress bar, the
 * friend RecyclerView and the invite container by id and stores them in the activity's fields. It
 * then wires three debounced click listeners to shareAppToFriend, inviteFriendDialog and
 * inviteGameRequest, and unbind reverses this by clearing the fields and listeners.
 */
package comit.braingame.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comit.braingame.R;

public class FriendListActivity_ViewBinding implements Unbinder {
    private FriendListActivity target;

    private View inviteFriendContainerView;
    private View inviteDialogView;
    private View inviteGameRequestView;

    public FriendListActivity_ViewBinding(FriendListActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.fbFriendsRV = Utils.findRequiredViewAsType(source, R.id.fbFriendsRV, "field 'fbFriendsRV'", RecyclerView.class);
        // The container is both a field and a click target, so one lookup serves both and the view
        // is then cast to ViewGroup.
        view = Utils.findRequiredView(source, R.id.inviteFriendContainerViewGroup, "field 'noFriendContainerViewGroup' and method 'shareAppToFriend'");
        target.noFriendContainerViewGroup = Utils.castView(view, R.id.inviteFriendContainerViewGroup, "field 'noFriendContainerViewGroup'", ViewGroup.class);
        // The raw views are kept only so unbind can detach their listeners.
        inviteFriendContainerView = view;
        // The debouncing listener drops further taps until the main thread has handled the first
        // one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareAppToFriend();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteDialogTV, "method 'inviteFriendDialog'");
        inviteDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.inviteFriendDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteGameRequestTV, "method 'inviteGameRequest'");
        inviteGameRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.inviteGameRequest();
            }
        });
    }

    @Override
    public void unbind() {
        FriendListActivity target = this.target;
        // A second call to unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.fbFriendsRV = null;
        target.noFriendContainerViewGroup = null;

        // Clearing the listeners stops the views from holding on to the activity.
        inviteFriendContainerView.setOnClickListener(null);
        inviteFriendContainerView = null;
        inviteDialogView.setOnClickListener(null);
        inviteDialogView = null;
        inviteGameRequestView.setOnClickListener(null);
        inviteGameRequestView = null;
    }
}
