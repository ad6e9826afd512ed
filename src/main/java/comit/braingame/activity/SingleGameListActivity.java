/*
 * Shows the signed-in user's single-player games in a vertical list read from Firestore. onCreate
 * binds the views, injects the current user, hooks the inherited open animation and styles the
 * toolbar, then queries the user's single_games collection. A non-empty result is mapped to
 * SingleGame objects and shown. An empty result is seeded from Practice's default games: they are
 * written back one document at a time and shown at once. Only the success path hides the progress
 * bar.
 */
package comit.braingame.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import comit.braingame.R;
import comit.braingame.adapter.GamesAdapter;
import comit.braingame.general.Practice;
import comit.braingame.model.SingleGame;
import comit.braingame.model.User;

import java.util.ArrayList;

import javax.inject.Inject;

public class SingleGameListActivity extends SharedViewActivity {

    @BindView(R.id.practiceRV)
    RecyclerView practiceRV;
    @BindView(R.id.mainMenuImageCopyIV)
    ImageView mainMenuImageCopyIV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @Inject
    User currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because the animation listener and the toolbar setup below use the
        // bound fields.
        ButterKnife.bind(this);
        // Injection has to happen before the query below, which reads currentUser.getId(); the
        // user comes from the application's user component.
        resolveDaggerDependencyInjection();
        setSharedViewOpenAnimationListener();
        customizeToolbar();

        LinearLayoutManager practiceRVLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This tells the RecyclerView that changes to the adapter's contents will not change its
        // own size, so it can skip a full relayout when items change.
        practiceRV.setHasFixedSize(true);
        practiceRV.setLayoutManager(practiceRVLayoutManager);

        // The path is users/<user id>/single_games, so each user keeps a separate set of games.
        CollectionReference reference = FirebaseFirestore.getInstance().collection("users").document(currentUser.getId()).collection("single_games");
        
        // Passing the activity scopes both listeners to it, so they are removed when the activity
        // stops instead of firing into a finished screen.
        reference.get().addOnSuccessListener(this, queryDocumentSnapshots -> {
            if(!queryDocumentSnapshots.isEmpty()){
                ArrayList<SingleGame> singleGames = new ArrayList<>();
                for (DocumentSnapshot documnet : queryDocumentSnapshots.getDocuments()){
                    singleGames.add(documnet.toObject(SingleGame.class));
                }
                practiceRV.setAdapter(new GamesAdapter(singleGames, this));
            }else{
                Practice practice = new Practice();
                ArrayList<SingleGame> singleGames = practice.getSingleGames();
                for (SingleGame singleGame : singleGames){
                    // The writes are started but not awaited, and each new document gets an
                    // automatic id. The list shown is built from the local defaults, so the screen
                    // does not wait for the writes to finish.
                    reference.add(singleGame);
                }
                practiceRV.setAdapter(new GamesAdapter(singleGames, this));
            }
            progressBar.setVisibility(View.GONE);
        }).addOnFailureListener(this, error -> {
            // A failed query is only logged. The spinner stays visible and no adapter is set.
            Log.d("error", error.getMessage());
        });

    }

    /**
     * When the inherited open animation ends, a background thread waits 300 ms and then, on the UI
     * thread, shows this layout's copy of the menu image and hides the inherited one. The view
     * changes must run on the UI thread, which is why runOnUiThread is used.
     */
    private void setSharedViewOpenAnimationListener() {
        sharedViewOpenAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Thread() {
                    public void run() {
                        try {
                            sleep(300);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mainMenuImageCopyIV.setVisibility(View.VISIBLE);
                                    mainMenuImageIV.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void customizeToolbar() {
        // The same font and text appearance are applied to both states so the title keeps one look
        // while the toolbar collapses and expands.
        Typeface font = ResourcesCompat.getFont(this, R.font.rubik_bold);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.gamesToolbarTextAppearance);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.gamesToolbarTextAppearance);
        collapsingToolbarLayout.setCollapsedTitleTypeface(font);
        collapsingToolbarLayout.setExpandedTitleTypeface(font);
    }

    private void resolveDaggerDependencyInjection() {
        getBrainApplication().userComponent().inject(this);
    }

    @Override
    public int getLayout() {
        // The layout named here must contain every view bound for this class and its superclass,
        // because the required lookups throw otherwise.
        return R.layout.activity_games;
    }
}
