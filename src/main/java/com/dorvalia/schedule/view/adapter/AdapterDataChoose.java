/*
 * A list of strings the user picks from. After setDataList and setChoosePosition, build (single)
 * or buildMultiply (multiple) rebuilds the check map and redraws. A tap updates the map according
 * to pickType and redraws every row. Then IData hears the position. The caller reads the result
 * from getCheckMap.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A list to choose from, one item (CHOOSE_SINGLE, build) or several (CHOOSE_MULTIPLY,
 * buildMultiply). The check map holds every position 0..size-1; in single mode exactly one is true.
 */
public class AdapterDataChoose extends RecyclerView.Adapter<AdapterDataChoose.DataVH> {
    private Context context;
    private List<String> dataList = new ArrayList<>();
    /**
     * Defaults to single choice until setPickType changes it.
     */
    private int pickType = Constant.Defination.CHOOSE_SINGLE;
    /**
     * -1 means nothing is chosen; build ignores it.
     */
    private int choosePosition = -1;
    private List<Integer> choosePositionList = new ArrayList<>();
    /**
     * Position to checked state; resetCheckMap refills it with false for every position of the
     * current list.
     */
    private HashMap<Integer, Boolean> checkMap = new HashMap<>();
    private IData iData;

    public AdapterDataChoose(Context context) {
        this.context = context;
    }

    public AdapterDataChoose setPickType(int pickType) {
        this.pickType = pickType;
        return this;
    }

    public AdapterDataChoose setIData(IData iData) {
        this.iData = iData;
        return this;
    }

    /**
     * Neither refreshes nor rebuilds the check map, so build or buildMultiply must follow, or taps
     * on new positions find no entry.
     */
    public AdapterDataChoose setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * The chosen position of single mode; multi mode passes -1 for none.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    public void setChoosePosition(List<Integer> choosePositionList) {
        this.choosePositionList = choosePositionList;
    }

    public void build() {
        resetCheckMap();
        // Out-of-range values are skipped. For example, position 5 in a 3-item list leaves all
        // three unchecked.
        if (choosePosition >= 0 && choosePosition < dataList.size()) {
            checkMap.put(choosePosition, true);
        }
        notifyDataSetChanged();
    }

    public void buildMultiply() {
        resetCheckMap();
        // Each entry is range-checked in the same way; a repeated position only sets the same key
        // again.
        for (Integer position : choosePositionList) {
            if (position >= 0 && position < dataList.size()) {
                checkMap.put(position, true);
            }
        }
        notifyDataSetChanged();
    }

    private void resetCheckMap() {
        // Replaces the map rather than clearing it, so a map taken earlier from getCheckMap no
        // longer follows later taps.
        checkMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            checkMap.put(i, false);
        }
    }

    /**
     * Returns the live map, not a copy; it stays current until the next reset.
     */
    public HashMap<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    @NonNull
    @Override
    public DataVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataVH(LayoutInflater.from(context).inflate(R.layout.item_data_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataVH holder, int position) {
        holder.tvName.setText(dataList.get(position));
        // ivCheck follows the row's selected state
        holder.rlAll.setSelected(Boolean.TRUE.equals(checkMap.get(position)));
        holder.rlAll.setOnClickListener(v -> {
            // Uses the holder's current position rather than the one captured at bind time.
            int pos = holder.getAdapterPosition();
            if (pickType == Constant.Defination.CHOOSE_MULTIPLY) {
                // Multi mode flips only the tapped entry, for example false to true.
                checkMap.put(pos, !checkMap.get(pos));
            } else {
                // Single mode clears every entry and then marks the tapped one, so exactly one
                // stays true.
                resetCheckMap();
                checkMap.put(pos, true);
            }
            // Redraws all rows so that a row unchecked by the reset loses its selected state.
            notifyDataSetChanged();
            if (iData != null) iData.clickItem(pos);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DataVH extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RelativeLayout rlAll;

        public DataVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            rlAll = itemView.findViewById(R.id.rlAll);
        }
    }

    public interface IData {
        void clickItem(int position);
    }
}
