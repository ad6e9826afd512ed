// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: while the owner is started it listens to the query and keeps
// each document mapped with toObject, in the query's order, notifying inserts, changes, moves and removals.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        this.options = options;
        // Without a lifecycle owner the adapter never listens and stays empty, because
        // startListening and stopListening are private here; FirebaseUI makes them public so
        // callers can start and stop by hand.
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    startListening();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    stopListening();
                }
            });
        }
    }

    private void startListening() {
        // The error argument is ignored here; FirebaseUI passes errors to an onError method, which
        // this stub lacks.
        registration = options.query.addSnapshotListener((snapshot, error) -> {
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                int oldIndex = change.getOldIndex();
                int newIndex = change.getNewIndex();
                if (change.getType() == DocumentChange.Type.REMOVED) {
                    items.remove(oldIndex);
                    notifyItemRemoved(oldIndex);
                    continue;
                }
                T item = change.getDocument().toObject(options.modelClass);
                if (change.getType() == DocumentChange.Type.ADDED) {
                    items.add(newIndex, item);
                    notifyItemInserted(newIndex);
                } else {
                    items.remove(oldIndex);
                    items.add(newIndex, item);
                    if (oldIndex != newIndex) {
                        notifyItemMoved(oldIndex, newIndex);
                    }
                    notifyItemChanged(newIndex);
                }
            }
        });
    }

    private void stopListening() {
        registration.remove();
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
