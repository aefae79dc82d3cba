/*
 * Keeps two index-paired lists with one selected-state button and one unselected-state button per
 * layer. selectLayer toggles which button of each pair is visible and records the layer's
 * selected-state id. The fragment reads that id back through getSelectedId after each tap.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 值机选座页的图层切换组：每一层有选中、未选中两个按钮，同一时刻只有一层显示选中按钮
 */
class LayerGroup {

    private final ViewGroup groupView;
    private final ArrayList<LayerButton> selectedButtons;
    private final ArrayList<LayerButton> unselectedButtons;
    /**
     * Stays View.NO_ID until the first selectLayer call that matches a button.
     */
    private int selectedId = View.NO_ID;

    LayerGroup(CheckInSeatSelectFragment fragment, ViewGroup groupView, ArrayList<LayerButton> selectedButtons,
               ArrayList<LayerButton> unselectedButtons) {
        this.groupView = groupView;
        this.selectedButtons = selectedButtons;
        this.unselectedButtons = unselectedButtons;
    }

    void setOnLayerClickListener(View.OnClickListener listener) {
        for (LayerButton button : selectedButtons) {
            button.buttonView.setOnClickListener(listener);
        }
        for (LayerButton button : unselectedButtons) {
            button.buttonView.setOnClickListener(listener);
        }
    }

    void setGroupVisibility(int visibility) {
        groupView.setVisibility(visibility);
    }

    /**
     * 选中按钮 id（选中或未选中状态的 id 都可）所在的层；其他 id 不改变选择
     */
    void selectLayer(int buttonId) {
        int layer = -1;
        for (int i = 0; i < selectedButtons.size(); i++) {
            // Both lists are read at the same index, so unselectedButtons must hold at least as
            // many entries as selectedButtons. The first matching layer wins.
            if (selectedButtons.get(i).buttonId == buttonId || unselectedButtons.get(i).buttonId == buttonId) {
                layer = i;
                break;
            }
        }
        if (layer < 0) {
            return;
        }
        for (int i = 0; i < selectedButtons.size(); i++) {
            selectedButtons.get(i).buttonView.setVisibility(i == layer ? View.VISIBLE : View.GONE);
            unselectedButtons.get(i).buttonView.setVisibility(i == layer ? View.GONE : View.VISIBLE);
        }
        // This is always the selected-state id, even when the unselected button was tapped.
        // Tapping layer 1's unselected button stores layer 1's selected-button id.
        selectedId = selectedButtons.get(layer).buttonId;
    }

    int getSelectedId() {
        return selectedId;
    }
}
