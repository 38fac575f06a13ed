/*
 * Adds a switchable multi-select mode to a recycler adapter. The constructor registers an internal
 * click handler with the base class, and the overridden listener setter only stores the client's
 * listener, so a row click either toggles a selection or reaches the client depending on the mode
 * flag. Selected indexes sit in one set shared with the inner view holder, which puts each item
 * view beside a checkbox and redraws that checkbox from the set on every bind. Switching mode
 * clears the set, rebinds every row and tells the mode listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cloudinjecu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class MultiSelectAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * These are indexes into getItems(), not items; nothing here shifts them when the list
     * changes.
     */
    public Set<Integer> selectedPositions = new HashSet<>();
    public boolean multiSelect = false;
    public OnItemClickListener<T> itemClickListener;
    public OnModeChangeListener listener;

    public MultiSelectAdapter(Context context, List<T> items, int tid) {
        super(context, items, tid);

        // In multi-select mode a click toggles the selection instead of reaching the client listener
        super.setOnItemClickListener(new OnItemClickListener<T>() {
            @Override
            public void onItemClick(View v, int position, T t) {
                if (multiSelect) {
                    setSelected(position, !isSelected(position));
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, t);
                }
            }
        });
    }

    public List<T> getSelectedItems() {
        List<T> itemList = new ArrayList<>();
        // Outside multi-select the result is always empty; inside, its order follows HashSet
        // iteration, not position order.
        if (!multiSelect) return itemList;
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (iterator.hasNext()) {
            Integer selected = iterator.next();
            itemList.add(getItems().get(selected));
        }
        return itemList;
    }

    public boolean isSelected(int index) {
        return selectedPositions.contains(index);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setSelected(int position, boolean isSelected) {
        if (isSelected) {
            selectedPositions.add(position);
        } else {
            // Set.remove takes an Object, so the int is boxed and removed by value;
            // notifyItemChanged then rebinds the row so its checkbox matches the set.
            selectedPositions.remove(position);
        }
        notifyItemChanged(position);
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        // Returning early keeps a repeated call from wiping the selection and firing the listener
        // again.
        if (multiSelect == this.multiSelect) {
            return;
        }
        this.multiSelect = multiSelect;
        selectedPositions.clear();
        notifyItemRangeChanged(0, getItemCount());
        if (listener != null) {
            listener.onMultiSelectChanged(this.multiSelect);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public interface OnModeChangeListener {
        void onMultiSelectChanged(boolean isMulti);
    }

    public class MultiSelectViewHolder extends BaseViewHolder<T> {

        public CheckBox checkBox;

        public FrameLayout contentFrame;

        public MultiSelectViewHolder(View view) {
            // The wrapper layout is what the base holder receives, and the given item view goes
            // inside its frame; ButterKnife below binds this holder's fields against the item
            // view.
            super(LayoutInflater.from(MultiSelectAdapter.this.context).inflate(R.layout.item_multiple_select, null, false));

            checkBox = rootView.findViewById(ViewIds.ck_multiple);
            contentFrame = rootView.findViewById(ViewIds.fl_multiple);
            // Inflated without a parent, the wrapper lost its match_parent width; restore it.
            rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The item's own view is wrapped inside the multi-select frame
            contentFrame.addView(view);


            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(T t, int position) {
            super.bind(t, position);

            checkBox.setVisibility(multiSelect?View.VISIBLE:View.GONE);

            checkBox.setChecked(selectedPositions.contains(position));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox has already flipped its state when onClick runs, so isChecked is
                    // the new value; for example, tapping the unchecked box on row 3 calls
                    // setSelected(3, true), which adds 3 and rebinds that row as checked.
                    setSelected(position, checkBox.isChecked());
                }
            });
        }
    }
}
