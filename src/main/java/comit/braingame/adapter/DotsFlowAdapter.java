/*
 * Runs a memory round on a grid of dots. It plays the cells of the current flow as blinks, one
 * after another, and then lets the player tap them back in the same order. Binding records an
 * animator for each cell in the flow. Binding the last position chains listeners, reorders the
 * animators and starts playback, posting "start" and "end" events on the EventBus. Taps count only
 * after playback ends; each correct tap advances the expected index, and the listener hears either
 * success with the flow size or failure. nextRandomFlow resets this state and moves to the next
 * flow.
 */
package comit.braingame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.events.RepeatFlowReproducedEvent;
import comit.braingame.game.RepeatFlowAnimator;
import comit.braingame.game.RepeatFlowField;
import comit.braingame.game.RepeatFlowList;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DotsFlowAdapter extends RecyclerView.Adapter<DotsFlowAdapter.ViewHolder> {

    private int loopIndex;
    private ArrayList<RepeatFlowField> repeatFlowFields;
    /**
     * Holds one animator for each cell in the flow. After the reorder, the index into this list is
     * both the playback order and the tap order the player must follow.
     */
    private ArrayList<RepeatFlowAnimator> repeatFlowAnimators = new ArrayList<>();
    private ArrayList<RepeatFlowList> allRepeatFlowFields;
    /**
     * This is an index into allRepeatFlowFields. nextRandomFlow pre-increments it, so moving past
     * the last flow throws.
     */
    private int currentRandomFlow = 0;
    /**
     * Counts cells in the flow while listeners are attached, choosing which animator receives each
     * listener.
     */
    private int order = 0;
    /**
     * Index of the animator playing now. Each animation end advances it until it reaches the flow
     * size minus one.
     */
    private int currentRepeatFlowSize = 0;
    /**
     * Index of the next animator the player must tap.
     */
    private int currentOrderInFlow = 0;
    /**
     * Becomes true once playback finishes, and it gates every tap.
     */
    private boolean isAnimFlowEnd = false;
    private OnRepeatFlowListener onRepeatFlowListener;

    /**
     * The adapter starts on flow 0, so an empty list throws here.
     */
    public DotsFlowAdapter(ArrayList<RepeatFlowList> allRepeatFlowFields, OnRepeatFlowListener onRepeatFlowListener) {
        this.repeatFlowFields = allRepeatFlowFields.get(0).getRepeatFlowFields();
        this.allRepeatFlowFields = allRepeatFlowFields;
        this.onRepeatFlowListener = onRepeatFlowListener;
    }

    public interface OnRepeatFlowListener {
        void onSuccessRepeatFlow(int flowSize);
        void onUnSuccessRepeatFlow();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repeat_flow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each bind resets the background, so a recycled holder does not keep a blink, hit or
        // mistake colour from an earlier cell.
        final RepeatFlowField field = repeatFlowFields.get(position);
        holder.circleView.setBackground(ContextCompat.getDrawable(holder.circleView.getContext(), R.drawable.item_repeat_flow_default_background));

        if (field.isInFlow()) {
            // Records the cell's view and its adapter position; taps are later checked against
            // that position.
            repeatFlowAnimators.add(new RepeatFlowAnimator(holder.circleView, position));
        }

        // Only the bind of the final position wires and starts playback, using the animators
        // recorded by the earlier binds.
        if (position == repeatFlowFields.size() - 1) {

            for (loopIndex = 0; loopIndex < repeatFlowFields.size(); loopIndex++) {
                if (repeatFlowFields.get(loopIndex).isInFlow()) {
                    // Each listener performs one step of the chain: on start it blinks the current
                    // cell, and on end it restores the cell and starts the next one, so only one
                    // cell animates at a time. Every listener reads currentRepeatFlowSize rather
                    // than the index it was attached at. That makes the listeners interchangeable
                    // after the shuffle.
                    repeatFlowAnimators.get(order).getAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            repeatFlowAnimators.get(currentRepeatFlowSize).getView().setBackground(ContextCompat.getDrawable(holder.circleView.getContext(), R.drawable.item_repeat_flow_blink_background));
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            repeatFlowAnimators.get(currentRepeatFlowSize).getView().setBackground(ContextCompat.getDrawable(holder.circleView.getContext(), R.drawable.item_repeat_flow_default_background));
                            // With 3 cells in the flow: the end at index 0 starts 1, and the end
                            // at 1 starts 2. At the end of 2 the check 2 < 2 fails, so taps open
                            // and "end" is posted.
                            if (currentRepeatFlowSize < getRepeatFlowSize() - 1) {
                                currentRepeatFlowSize++;
                                repeatFlowAnimators.get(currentRepeatFlowSize).getView().startAnimation(repeatFlowAnimators.get(currentRepeatFlowSize).getAnimation());
                            } else {
                                isAnimFlowEnd = true;
                                EventBus.getDefault().post(new RepeatFlowReproducedEvent("end"));
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    order++;
                }
                // Playback starts only when the loop reaches index 15, so a grid needs at least 16
                // fields. With fewer fields nothing plays and taps stay blocked. A flow that has
                // played once (the next round's grid animation rebinds it) does not play again.
                if (loopIndex == 15 && !isAnimFlowEnd) {
                    if (repeatFlowAnimators.size() > 0) {
                        // The reorder happens before the first start, so both the playback and the
                        // expected tap order follow the flow's animFlowOrderList.
                        animRepeatFlowShuffle();
                        repeatFlowAnimators.get(0).getView().startAnimation(repeatFlowAnimators.get(0).getAnimation());
                        isAnimFlowEnd = false;
                        EventBus.getDefault().post(new RepeatFlowReproducedEvent("start"));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return repeatFlowFields.size();
    }

    /**
     * Scans every field on each call, and it runs at each animation end. A grid with 3 cells in
     * the flow returns 3.
     */
    private int getRepeatFlowSize() {
        int repeatFlowSize = 0;
        for (int i = 0; i < repeatFlowFields.size(); i++) {
            if (repeatFlowFields.get(i).isInFlow()) {
                repeatFlowSize++;
            }
        }
        return repeatFlowSize;
    }

    /**
     * Clears the animators and every counter before switching flows. notifyDataSetChanged then
     * rebinds all cells, so the bind of the last position rebuilds the animators and replays the
     * new flow.
     */
    public void nextRandomFlow() {
        repeatFlowAnimators.clear();
        loopIndex = 0;
        order = 0;
        currentRepeatFlowSize = 0;
        currentOrderInFlow = 0;
        isAnimFlowEnd = false;
        repeatFlowFields = allRepeatFlowFields.get(++currentRandomFlow).getRepeatFlowFields();
        notifyDataSetChanged();
    }

    /**
     * Builds a new list in which slot i holds the animator at index animFlowOrderList[i]. For
     * example, order [2, 0, 1] over animators A, B, C gives C, A, B. The values in the order list
     * must be valid indices into the recorded animators.
     */
    private void animRepeatFlowShuffle() {

        ArrayList<Integer> animFlowOrderList = allRepeatFlowFields.get(currentRandomFlow).getAnimFlowOrderList();

        ArrayList<RepeatFlowAnimator> shuffledAnimators = new ArrayList<>();

        for (int i = 0; i < animFlowOrderList.size(); i++) {
            shuffledAnimators.add(repeatFlowAnimators.get(animFlowOrderList.get(i)));
        }

        repeatFlowAnimators = shuffledAnimators;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.circleRL)
        ViewGroup circleView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while playback runs and while the device has no connection.
                    if(isAnimFlowEnd && Util.isConnectedToInternet(v.getContext())){
                        final int currentItemIndex = getAdapterPosition();
                        int currentItemId = 0;
                        boolean isItemSelected = repeatFlowFields.get(currentItemIndex).isSelected();
                        // An already selected cell is ignored, so tapping a correct cell twice
                        // neither counts again nor fails.
                        if (!isItemSelected) {
                            if (repeatFlowFields.get(currentItemIndex).isInFlow()) {
                                // The expected cell is the animator at currentOrderInFlow, and its
                                // stored position must equal the tapped position. For example,
                                // with playback at positions 5, 2 and 9, the first tap must be 5
                                // and the next must be 2.
                                currentItemId = repeatFlowAnimators.get(currentOrderInFlow).getPosition();
                                if (currentItemId == currentItemIndex) {
                                    int itemSize = repeatFlowAnimators.size();
                                    circleView.setBackground(ContextCompat.getDrawable(circleView.getContext(), R.drawable.item_repeat_flow_one_hit_background));
                                    repeatFlowFields.get(currentItemIndex).setSelected(true);
                                    currentOrderInFlow++;
                                    // When every animator has been hit, all flow cells turn the
                                    // all-hit colour and success is reported with the count.
                                    // Earlier hits only play the correct sound.
                                    if (currentOrderInFlow == itemSize) {
                                        markFlowLikeResolved(repeatFlowAnimators);
                                        onRepeatFlowListener.onSuccessRepeatFlow(itemSize);
                                    } else {
                                        SoundUtils.getInstance().playSound(R.raw.correct_one, itemView);
                                    }
                                } else {
                                    // A wrong cell in the flow and a cell outside the flow both
                                    // report failure and shake the cell. currentOrderInFlow is
                                    // left as it is.
                                    onRepeatFlowListener.onUnSuccessRepeatFlow();
                                    startWrongHitShakeAnim();
                                }
                            } else {
                                onRepeatFlowListener.onUnSuccessRepeatFlow();
                                startWrongHitShakeAnim();
                            }
                        }
                    }
                }
            });
        }

        private void markFlowLikeResolved(ArrayList<RepeatFlowAnimator> repeatFlowAnimators) {
            for (RepeatFlowAnimator item : repeatFlowAnimators) {
                item.getView().setBackground(ContextCompat.getDrawable(item.getView().getContext(), R.drawable.item_repeat_flow_all_hit_background));
            }
        }

        /**
         * Shows the mistake colour, shakes the whole item for 300 ms, and restores the default
         * background when the shake ends.
         */
        public void startWrongHitShakeAnim() {
            circleView.setBackground(ContextCompat.getDrawable(circleView.getContext(), R.drawable.item_repeat_flow_mistake_background));
            Animation shakeAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.shake);
            shakeAnim.setDuration(300);
            itemView.startAnimation(shakeAnim);
            shakeAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    circleView.setBackground(ContextCompat.getDrawable(circleView.getContext(), R.drawable.item_repeat_flow_default_background));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
