/*
 * Lists single-player games in a RecyclerView with each game's title, icon and best result, and
 * greys out any game that is locked and not free. Tapping a row sets the game's duration, fades
 * out the theme sound and starts that game's activity with the SingleGame and a single-game mode
 * as extras. Tapping "how to play" starts HowToPlayActivity with a one-item list holding the
 * game's name. Both click paths read the shared singleGames list at the holder's current adapter
 * position.
 */
package comit.braingame.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.activity.DotsFlowGameActivity;
import comit.braingame.activity.MatchResultsGameActivity;
import comit.braingame.danceNumberGame.DanceNumberGameActivity;
import comit.braingame.findNumberGame.FindNumbersGameActivity;
import comit.braingame.howToPlay.HowToPlayActivity;
import comit.braingame.model.SingleGame;
import comit.braingame.overlayBoardGame.OverlayBoardGameActivity;
import comit.braingame.sound.SoundUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.ViewHolder> {
    /**
     * Held by reference, so setDuration in the click handler changes the caller's own SingleGame
     * objects.
     */
    private ArrayList<SingleGame> singleGames;
    private Context context;

    public GamesAdapter(ArrayList<SingleGame> singleGames, Context context) {
        this.context = context;
        this.singleGames = singleGames;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        SingleGame game = singleGames.get(position);
        holder.nameTV.setText(game.getTitle(context));
        holder.iconIV.setImageDrawable(ContextCompat.getDrawable(context, game.getIconRes()));
        holder.bestResultValueTextView.setText(String.valueOf(game.getResult()));
        // A game shows as locked only when it is both not free and locked; a free game stays
        // playable whatever its locked flag says. Both branches set every view, because a recycled
        // holder keeps the colours and visibility of the game it showed before. Hiding the
        // how-to-play view also means locked games cannot reach startHowToPlayActivity.
        if(!game.isFree() && game.isLocked()){
            holder.backgroundRL.setBackgroundColor(ContextCompat.getColor(context, R.color.pastel_gray));
            holder.lockedIV.setVisibility(View.VISIBLE);
            holder.howToPlayTextView.setVisibility(View.GONE);
            holder.bestResultContainerVG.setVisibility(View.GONE);
        } else {
            holder.backgroundRL.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.lockedIV.setVisibility(View.GONE);
            holder.howToPlayTextView.setVisibility(View.VISIBLE);
            holder.bestResultContainerVG.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return singleGames.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.iconIV)
        ImageView iconIV;
        @BindView(R.id.backgroundRL)
        ViewGroup backgroundRL;
        @BindView(R.id.lockedIV)
        ImageView lockedIV;
        @BindView(R.id.howToPlayTextView)
        TextView howToPlayTextView;
        @BindView(R.id.bestResultContainerVG)
        ViewGroup bestResultContainerVG;
        @BindView(R.id.bestResultValueTextView)
        TextView bestResultValueTextView;
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder rather than once per bind, so it looks the
            // game up by getAdapterPosition at click time instead of capturing a position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Each listed game gets a duration of 180 before launch. A game name without a
                    // case leaves intent null, so no activity starts and the theme is not faded.
                    switch (singleGames.get(getAdapterPosition()).getGameName()) {
                        case FIND_NUMBERS:
                            singleGames.get(getAdapterPosition()).setDuration(180);
                            intent = new Intent(context, FindNumbersGameActivity.class);
                            break;
                        case DOTS_FLOW:
                            singleGames.get(getAdapterPosition()).setDuration(180);
                            intent = new Intent(context, DotsFlowGameActivity.class);
                            break;
                        case MATCH_RESULTS:
                            singleGames.get(getAdapterPosition()).setDuration(180);
                            intent = new Intent(context, MatchResultsGameActivity.class);
                            break;
                        case OVERLAY_BOARD:
                            singleGames.get(getAdapterPosition()).setDuration(180);
                            intent = new Intent(context, OverlayBoardGameActivity.class);
                            break;
                        case DANCE_NUMBERS:
                            singleGames.get(getAdapterPosition()).setDuration(180);
                            intent = new Intent(context, DanceNumberGameActivity.class);
                            break;
                    }

                    if (intent != null) {
                        // Fade out theme sound at start this game
                        SoundUtils.getInstance().fadeOutTheme();
                        // The same SingleGame object is put in the extras after setDuration, so
                        // the game activity receives the 180 duration.
                        intent.putExtra("GAME_MODE", GameMode.SINGLE_GAME);
                        intent.putExtra("SINGLE_GAME", singleGames.get(getAdapterPosition()));
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * HowToPlayActivity takes a list of game names, and here the list always holds just the
         * tapped game's name. The raw List is cast to Serializable, which holds because its
         * runtime type is ArrayList.
         */
        @OnClick(R.id.howToPlayTextView)
        public void startHowToPlayActivity() {
            SingleGame singleGame = singleGames.get(getAdapterPosition());

            List gameNames = new ArrayList<>();
            gameNames.add(singleGame.getGameName());

            Intent intent = new Intent(context, HowToPlayActivity.class);
            intent.putExtra(HowToPlayActivity.GAME_TAG_LIST_EXTRA, (Serializable) gameNames);
            context.startActivity(intent);
        }
    }
}
