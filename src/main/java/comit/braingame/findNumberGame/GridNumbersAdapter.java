/*
 * Shows one round's board of NumberField cells in a RecyclerView and, in rearrange mode, runs the
 * find-the-numbers play. In original mode every cell shows its number, and nextBoard swaps in
 * another round's board. In rearrange mode the board comes from LandmarkBuilder, and a cell shows
 * its number only once it has been found. The inner ViewHolder's click handler shares
 * numberFields, numberFieldsForShoot, currentOrderForShot and gameRound with the adapter. A tap on
 * the next number in numberFieldsForShoot marks that cell found and advances the order, a wrong
 * tap on an unfound cell plays a mistake animation, and both post events on the default EventBus.
 */
package comit.braingame.findNumberGame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.events.GameRoundEvent;
import comit.braingame.game.LandmarkBuilder;
import comit.braingame.game.NumberFieldList;
import comit.braingame.game.NumberFlowList;
import comit.braingame.model.NumberField;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridNumbersAdapter extends RecyclerView.Adapter<GridNumbersAdapter.ViewHolder> {

    private ArrayList<NumberField> numberFields;
    /**
     * Holds one id per round for LandmarkBuilder and is indexed by gameRound, like
     * allNumberFlowFields and allInFlowLists, so all three need an entry for each round that is
     * reached.
     */
    private ArrayList<Integer> rearrangeTypeIdList;
    private ArrayList<NumberFlowList> allNumberFlowFields;

    private List<NumberFieldList> allInFlowLists;
    /**
     * Gives the order in which the current round's numbers must be tapped; it is set only in
     * rearrange mode, and only rearrange taps read it.
     */
    private ArrayList<NumberField> numberFieldsForShoot;
    private String type;

    /**
     * Index of the current round; it advances once the last number in numberFieldsForShoot is
     * found.
     */
    private int gameRound = 0;
    /**
     * Index into numberFieldsForShoot of the next number to find; it is reset to 0 at the start of
     * each new round.
     */
    private int currentOrderForShot = 0;

    private Context context;

    public GridNumbersAdapter(Context context, ArrayList<NumberFlowList> allNumberFlowFields, String type,
                              List<NumberFieldList> allInFlowLists, ArrayList<Integer> rearrangeTypeIdList) {
        this.context = context;
        this.allNumberFlowFields = allNumberFlowFields;
        //original or rearrange
        this.type = type;
        this.allInFlowLists = allInFlowLists;
        this.rearrangeTypeIdList = rearrangeTypeIdList;
        // type must be "original" or "rearrange"; any other value leaves numberFields null, and
        // getItemCount then has no list to size.
        if (type.equals("original")) {
            this.numberFields = this.allNumberFlowFields.get(gameRound).getNumberFields();
        } else if (type.equals("rearrange")) {
            setRearrangeData();
        }
    }

    private void setRearrangeData() {
        // Builds the shown board from round gameRound's fields and that round's id in
        // rearrangeTypeIdList. The cast below needs getNumberFieldList to return an ArrayList.
        this.numberFields = new LandmarkBuilder(allNumberFlowFields.get(gameRound).getNumberFields(),
                rearrangeTypeIdList.get(gameRound)).getRearrangeNumberFields();
        this.numberFieldsForShoot = (ArrayList<NumberField>) allInFlowLists.get(gameRound).getNumberFieldList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell uses the same layout in both modes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_numbers_orginal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NumberField field = numberFields.get(position);

        // Landmark cells get the landmark drawable and all other cells get a transparent colour,
        // which also clears a landmark drawable left on a recycled holder.
        if (field.isLandmark()) {
            holder.backgroundRL.setBackground(ContextCompat.getDrawable(holder.fieldTV.getContext(), R.drawable.item_landmark_background));
        } else {
            holder.backgroundRL.setBackgroundColor(ContextCompat.getColor(holder.fieldTV.getContext(),
                    R.color.transparent));
        }

        // In rearrange mode a cell's number stays hidden until its field is marked found, so
        // binding the cell again after a find reveals the number.
        if (type.equals("original") ||
                (type.equals("rearrange") && field.isShoot())) {
            holder.fieldTV.setText(String.valueOf(field.getNumber()));
        } else {
            holder.fieldTV.setText("");
        }
    }



    @Override
    public int getItemCount() {
        return numberFields.size();
    }

    /**
     * Acts only in original mode, because rearrange rounds advance through handleOneFieldShoot;
     * index must be within allNumberFlowFields.
     */
    public void nextBoard(int index) {
        if (type.equals("original")) {
            numberFields = allNumberFlowFields.get(index).getNumberFields();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backgroundRL)
        ViewGroup backgroundRL;
        @BindView(R.id.fieldTV)
        TextView fieldTV;
        @BindView(R.id.mainCellCV)
        CardView mainCellCV;
        @BindView(R.id.successShootV)
        View successShootV;
        @BindView(R.id.mistakeCellSmallV)
        View mistakeCellSmallV;
        private View itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing in original mode, or when Util.isConnectedToInternet returns
                    // false.
                    if (type.equals("rearrange")) {
                        if (Util.isConnectedToInternet(context)) {
                            NumberField numberField = numberFields.get(getAdapterPosition());
                            int currentShotNumber = numberFieldsForShoot.get(currentOrderForShot).getNumber();
                            // Cells are matched by number value, not by object, against the entry
                            // at currentOrderForShot. For example, with a find order of 4, 9, 2
                            // and currentOrderForShot at 1, only a cell showing 9 counts.
                            if (numberField.getNumber() == currentShotNumber) {
                                handleOneFieldShoot();
                            } else {
                                // don't do anything if player touch cell that he already success find
                                if (!numberField.isShoot())
                                    handleMistake();
                            }
                        }
                    }
                }
            });
        }

        private void handleMistake() {
            // Listeners learn of the mistake before the animation starts.
            EventBus.getDefault().post(new WrongNumberFindEvent());
            mainCellCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            mainCellCV.setCardElevation(0f);
            Animation mistakeDownAnim = AnimationUtils.loadAnimation(context, R.anim.mistake_down);
            final Animation mistakeUpAnim = AnimationUtils.loadAnimation(context, R.anim.mistake_up);
            mistakeCellSmallV.setVisibility(View.VISIBLE);
            mistakeCellSmallV.startAnimation(mistakeDownAnim);
            // The two animations run in sequence: when mistake_down ends, this listener starts
            // mistake_up on the same view.
            mistakeDownAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mistakeCellSmallV.startAnimation(mistakeUpAnim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mistakeUpAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only after the up animation ends are the card's white colour and the hidden
                    // overlay restored.
                    mainCellCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    mistakeCellSmallV.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        private void handleOneFieldShoot() {
            // The event carries the index from before the increment below, so the first find of a
            // round reports 0.
            EventBus.getDefault().post(new NextFindNumberEvent(numberFields.get(getAdapterPosition()), currentOrderForShot));
            fieldTV.setTextColor(ContextCompat.getColor(context, R.color.resolved_text_color));
            mainCellCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            backgroundRL.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            mainCellCV.setCardElevation(0f);
            // Marking the field as found makes the tap handler ignore later wrong taps on it and
            // lets onBindViewHolder show its number.
            numberFields.get(getAdapterPosition()).setShoot(true);
            currentOrderForShot++;

            Animation successAnim = AnimationUtils.loadAnimation(context, R.anim.glow_success);
            successShootV.setVisibility(View.VISIBLE);
            backgroundRL.startAnimation(successAnim);

            // Worked case: with three numbers to find, the third hit raises currentOrderForShot
            // from 2 to 3, which equals the size, so the order resets and gameRound advances. If
            // that was the last round, gameRound now equals allNumberFlowFields.size(), so no data
            // is loaded and a toast is shown instead.
            if (currentOrderForShot == numberFieldsForShoot.size()) {
                currentOrderForShot = 0;
                gameRound++;
                if (gameRound != allNumberFlowFields.size()) {
                    // The finished round's count, which sets its points.
                    int previousFlowSize = numberFieldsForShoot.size();
                    // setRearrangeData replaces numberFieldsForShoot, which is why the old size is
                    // read on the line before.
                    setRearrangeData();
                    EventBus.getDefault().post(new GameRoundEvent(gameRound, previousFlowSize));
                } else {
                    Toast.makeText(context, R.string.resolve_all_games_message, Toast.LENGTH_LONG).show();
                }
            } else {
                // The sound plays only for hits that do not finish a round.
                SoundUtils.getInstance().playSound(R.raw.correct_three, backgroundRL);
            }

            successAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
